package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import adcore.FullScreenAdListener;
import adcore.RewardVideoAd;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/**
 * The CSJ interstitial video: the full-screen video of FullScreenVideoAdapter, reported through the
 * video ad listener (shown, clicked, skipped, closed or failed).
 */
public class InterstitialAdWrapper extends FullScreenVideoAdapter implements RewardVideoAd {

    public InterstitialAdWrapper(AdSlot3 request, AdSlot2 slot, Activity activity) {
        super(request, slot, activity, false);
    }

    @Override
    public void show(@NonNull RewardListener listener) {
        // useCache defaults to true.
        show(listener, true);
    }

    @Override
    public void show(@NonNull RewardListener listener, boolean useCache) {
        // Passes the full-screen events one to one to the video listener. The onAdShow ecpm
        // arrives as the listener's tag, and a click as a video bar click. This adapter never
        // calls onRewardVerify, download or install callbacks.
        show(new FullScreenAdListener.AdCallback() {
            @Override
            public void onAdShow(String ecpm) {
                listener.onAdShow(ecpm);
            }

            @Override
            public void onAdClicked() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onSkip() {
                listener.onSkippedVideo();
            }

            @Override
            public void onClose(String codeId) {
                listener.onAdClose(codeId);
            }
        }, useCache);
    }

    @Override
    public int getAdType() {
        // 5 is the same full-screen type that RequestBuilder.getAdType returns.
        return 5;
    }
}
