// Stand-in for the elravo (Noah) ad SDK com.elravo.api.RewardedVideoAd: loads nothing; a slot id gets an
// ad, none gets the error; show() plays no video and reports shown, start, end, rewarded and closed.
package com.elravo.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {
    public interface AdListener {
        void onAdLoaded(RewardedVideoAd ad);
        void onAdError(AdError error);
        void onAdShown(RewardedVideoAd ad);
        void onVideoStart(RewardedVideoAd ad);
        void onVideoEnd(RewardedVideoAd ad);
        void onRewarded(RewardedVideoAd ad);
        void onAdClosed(RewardedVideoAd ad);
        void onAdClicked(RewardedVideoAd ad);
    }

    public static final int NO_AD = 40001;

    private AdListener listener;

    private RewardedVideoAd(AdListener listener) {
        this.listener = listener;
    }

    public static void getAd(Activity activity, String slotId, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdError(new AdError(NO_AD, "no ad"));
                return;
            }
            listener.onAdLoaded(new RewardedVideoAd(listener));
        });
    }

    public double getPrice() { return 0; }

    public void show() {
        AdListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShown(this);
            l.onVideoStart(this);
            l.onVideoEnd(this);
            l.onRewarded(this);
            l.onAdClosed(this);
        });
    }

    public void destroy() { listener = null; }
}
