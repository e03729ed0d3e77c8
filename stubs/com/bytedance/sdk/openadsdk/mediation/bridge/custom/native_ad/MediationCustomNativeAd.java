// Stand-in for Pangle GroMore com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd:
// the base of a custom network's native ad; it holds the assets the adapter sets and hands the
// call* events to the listener the mediation attached.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

public abstract class MediationCustomNativeAd {
    /** What the mediation hears from the custom ad. */
    public interface EventListener {
        void onEvent(String event, Object... args);
    }

    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private List<String> imageList;
    private String actionText;
    private String source;
    private int adImageMode;
    private int interactionType;
    private double biddingPrice;
    private boolean expressAd;
    private MediationNativeAdAppInfo appInfo;
    private EventListener eventListener;

    public void setEventListener(EventListener listener) { eventListener = listener; }

    private void emit(String event, Object... args) {
        if (eventListener != null) eventListener.onEvent(event, args);
    }

    public void setTitle(String v) { title = v; }
    public String getTitle() { return title; }
    public void setDescription(String v) { description = v; }
    public String getDescription() { return description; }
    public void setIconUrl(String v) { iconUrl = v; }
    public String getIconUrl() { return iconUrl; }
    public void setImageUrl(String v) { imageUrl = v; }
    public String getImageUrl() { return imageUrl; }
    public void setImageWidth(int v) { imageWidth = v; }
    public int getImageWidth() { return imageWidth; }
    public void setImageHeight(int v) { imageHeight = v; }
    public int getImageHeight() { return imageHeight; }
    public void setImageList(List<String> v) { imageList = v; }
    public List<String> getImageList() { return imageList; }
    public void setActionText(String v) { actionText = v; }
    public String getActionText() { return actionText; }
    public void setSource(String v) { source = v; }
    public String getSource() { return source; }
    public void setAdImageMode(int v) { adImageMode = v; }
    public int getAdImageMode() { return adImageMode; }
    public void setInteractionType(int v) { interactionType = v; }
    public int getInteractionType() { return interactionType; }
    public void setBiddingPrice(double v) { biddingPrice = v; }
    public double getBiddingPrice() { return biddingPrice; }
    public void setExpressAd(boolean v) { expressAd = v; }
    public boolean isExpressAd() { return expressAd; }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo v) { appInfo = v; }
    public MediationNativeAdAppInfo getNativeAdAppInfo() { return appInfo; }

    public void render() { }
    public View getExpressView() { return null; }
    public boolean hasDislike() { return false; }
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder binder) { }
    public void onPause() { }
    public void onResume() { }
    public void onDestroy() { }
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, java.util.Map<String, Object> extra) { }

    public final void callAdClick() { emit("click"); }
    public final void callAdShow() { emit("show"); }
    public final void callDislikeSelected(int position, String value) { emit("dislike", position, value); }
    public final void callRenderSuccess(float width, float height) { emit("renderSuccess", width, height); }
    public final void callRenderFail(View view, int code, String msg) { emit("renderFail", code, msg); }
    public final void callVideoStart() { emit("videoStart"); }
    public final void callVideoPause() { emit("videoPause"); }
    public final void callVideoResume() { emit("videoResume"); }
    public final void callVideoCompleted() { emit("videoCompleted"); }
    public final void callVideoError(int code, String msg) { emit("videoError", code, msg); }
    public final void callVideoProgressUpdate(long duration, long left) { emit("videoProgress", duration, left); }
}
