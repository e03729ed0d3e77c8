// Stand-in for TopOn (AnyThink) SDK com.anythink.interstitial.api.ATInterstitial: a placement id has an
// ad; showing it reports shown, video start/end and closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) { this.listener = listener; }
    public boolean isAdReady() { return ready; }

    public void load() {
        ATSDK.post(() -> {
            if (!ATSDK.hasAd(placementId)) {
                if (listener != null) listener.onInterstitialAdLoadFail(AdError.noFill());
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready || listener == null) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        // All four events fire at once and nothing is displayed; TopOn closes only on the user's
        // action.
        ATSDK.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
