// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationViewBinder {
    int getLayoutId();
    int getTitleId();
    int getDescriptionTextId();
    int getCallToActionId();
    int getIconImageId();
    int getMainImageId();
    int getMediaViewId();
    int getSourceId();
    int getLogoLayoutId();
}
