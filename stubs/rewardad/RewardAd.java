// Stand-in for the vivo ad SDK's reward video (named rewardad.RewardAd by the code): loads nothing; an ad
// id has an ad (ready), none gets the error; show() plays no video and reports shown, reward and close.
package rewardad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import screen.AdError;
import screen.ScreenConfig;

public class RewardAd {
    private final ScreenConfig config;
    private final RewardAdListener listener;
    private boolean ready;

    public RewardAd(Activity activity, ScreenConfig config, RewardAdListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || config.getAdId() == null || config.getAdId().isEmpty()) {
                listener.onError(new AdError(AdError.NO_AD, "no ad"));
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public int getPrice() { return 0; }
}
