// Stand-in for Kuaishou (KS) SDK com.kwad.sdk.api.KsNativeAd.
package com.kwad.sdk.api;

import java.util.List;

public interface KsNativeAd {
    int getMaterialType();
    int getVideoWidth();
    int getVideoHeight();
    List<KsImage> getImageList();
}
