// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd:
// the base of a custom network's native ad; no mediation reads the assets the adapter sets or
// listens to its call* events here, so they end in the base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

public abstract class MediationCustomNativeAd {
    public void setDescription(String v) { }
    public void setIconUrl(String v) { }
    public void setImageUrl(String v) { }
    public void setImageWidth(int v) { }
    public void setImageHeight(int v) { }
    public void setImageList(List<String> v) { }
    public void setSource(String v) { }
    public void setAdImageMode(int v) { }
    public void setInteractionType(int v) { }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo v) { }

    public void render() { }
    public View getExpressView() { return null; }
    public boolean hasDislike() { return false; }
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder binder) { }
    public void onDestroy() { }

    public final void callAdClick() { }
    public final void callAdShow() { }
    public final void callRenderSuccess(float width, float height) { }
    public final void callVideoStart() { }
    public final void callVideoPause() { }
    public final void callVideoResume() { }
    public final void callVideoCompleted() { }
    public final void callVideoError(int code, String msg) { }
    public final void callVideoProgressUpdate(long duration, long left) { }
}
