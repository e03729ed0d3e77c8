// Stand-in for the vivo ad SDK's (obfuscated) ad data com.vivo.ad.model.b: the members the app reads,
// its video (Z) and its image material (g: the image list and the "width*height" size text).
package com.vivo.ad.model;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static class Material {
        private final List<String> images = new ArrayList<>();
        private String size;

        public List<String> b() {
            return images;
        }

        public String a() {
            return size;
        }
    }

    private d0 video;
    private Material material;

    public d0 Z() {
        return video;
    }

    public Material g() {
        return material;
    }
}
