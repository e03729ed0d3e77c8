// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTImage: an image without a remote URL.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    /**
     * Always empty here; a real image carries its URL.
     */
    public String getImageUrl() { return ""; }
}
