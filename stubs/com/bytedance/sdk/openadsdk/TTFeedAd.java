// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTFeedAd: render() reports the placeholder
// rendered through the express render listener, which then hears it shown (once on screen) and clicked.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }
    public void render() {
        if (renderListener == null) {
            return;
        }
        MediationExpressRenderListener listener = renderListener;
        android.view.View view = getAdView();
        view.setOnClickListener(v -> listener.onAdClick());
        view.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
            }
        });
        listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true);
    }
}
