// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.CSJSplashAd: a placeholder splash view that
// reports shown when it is shown and clicked when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private final MediationSplashManager manager;
    private SplashAdListener listener;

    /**
     * Close is never reported here; the real ad reports it when it ends.
     */
    CSJSplashAd(Context context, AdSlot slot) {
        view = StubNetwork.placeholder(context, "Ad " + slot.getCodeId());
        manager = new MediationSplashManager(slot.getCodeId());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() { return view; }
    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
    public MediationSplashManager getMediationManager() { return manager; }
}
