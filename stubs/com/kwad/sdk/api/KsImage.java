// Stand-in for Kuaishou (KS) SDK com.kwad.sdk.api.KsImage.
package com.kwad.sdk.api;

public interface KsImage {
    int getWidth();
    int getHeight();
}
