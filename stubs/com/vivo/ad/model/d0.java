// Stand-in for the vivo ad SDK's (obfuscated) video data com.vivo.ad.model.d0: its url (h), width (i)
// and height (c).
package com.vivo.ad.model;

public class d0 {
    private final String url;
    private final int width;
    private final int height;

    public d0(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String h() {
        return url;
    }

    public int i() {
        return width;
    }

    public int c() {
        return height;
    }
}
