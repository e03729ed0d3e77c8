// Stand-in for Kuaishou (KS) SDK com.kwad.sdk.api.KsNativeAd.
package com.kwad.sdk.api;

import java.util.List;

public interface KsNativeAd {
    int MATERIAL_TYPE_VIDEO = 1;
    int MATERIAL_TYPE_SINGLE_IMG = 2;
    int MATERIAL_TYPE_GROUP_IMG = 3;

    int getMaterialType();
    int getVideoWidth();
    int getVideoHeight();
    List<KsImage> getImageList();
}
