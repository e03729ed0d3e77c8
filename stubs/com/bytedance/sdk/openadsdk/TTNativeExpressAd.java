// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTNativeExpressAd (banner/express): a
// placeholder view that reports shown once attached and clicked when tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private final MediationNativeManager manager;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.view = StubNetwork.placeholder(context, "Ad " + slot.getCodeId());
        this.manager = new MediationNativeManager(slot.getCodeId(), true);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 4);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 4);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
    public View getExpressAdView() { return view; }
    public MediationNativeManager getMediationManager() { return manager; }
    /**
     * Empty in this stub; the SDK's destroy releases the ad.
     */
    public void destroy() { }
}
