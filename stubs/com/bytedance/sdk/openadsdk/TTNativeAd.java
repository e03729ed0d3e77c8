// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTNativeAd: a self-rendered ad with
// placeholder texts; registered views report shown and clicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {
    public static final int IMAGE_MODE_LARGE_IMG = 3;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    protected final Context context;
    protected final AdSlot slot;
    private final MediationNativeManager manager;
    private View adView;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.manager = new MediationNativeManager(slot.getCodeId(), slot.getExpressViewAcceptedWidth() > 0);
    }

    public String getTitle() { return "Ad " + slot.getCodeId(); }
    public String getDescription() { return "Placeholder ad"; }
    public String getButtonText() { return "Open"; }
    public String getSource() { return "stand-in"; }
    public TTImage getIcon() { return new TTImage(); }
    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage());
        return list;
    }
    public int getImageMode() { return IMAGE_MODE_LARGE_IMG; }
    public int getInteractionType() { return 4; }
    public View getAdView() {
        if (adView == null) adView = StubNetwork.placeholder(context, getTitle());
        return adView;
    }
    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike() {
            private DislikeInteractionCallback callback;
            @Override
            public void showDislikeDialog() {
                // No dialog is shown here: the callback hears shown and then the first option
                // picked, with no user choice.
                StubNetwork.post(() -> {
                    if (callback != null) {
                        callback.onShow();
                        callback.onSelected(0, "dislike", false);
                    }
                });
            }
            @Override
            public void setDislikeInteractionCallback(DislikeInteractionCallback c) { callback = c; }
        };
    }
    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        }
        if (listener != null) StubNetwork.post(() -> listener.onAdShow(this));
    }
    /**
     * The activity, dislike views and view binder are ignored here, unlike the real ad.
     */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> dislikeViews, AdInteractionListener listener,
                                           com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder viewBinder) {
        registerViewForInteraction(container, null, clickViews, creativeViews, null, listener);
    }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
    public MediationNativeManager getMediationManager() { return manager; }
    /**
     * Frees nothing here; the real ad releases its resources.
     */
    public void destroy() { }
}
