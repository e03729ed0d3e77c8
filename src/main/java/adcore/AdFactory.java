package adcore;

import android.app.Activity;

import sdk.ads.core.network.bean.AdSlot3;

/** Static shortcuts to the ad loader's requests, used by the preloader. */
public final class AdFactory {
    /**
     * Static shortcuts only; never instantiated.
     */
    private AdFactory() {
    }

    /**
     * Every shortcut goes through the one AdLoader instance.
     */
    public static BannerAd loadBannerAd(AdSlot3 slot, Activity activity) {
        return AdLoader.getInstance().loadBanner(slot, activity);
    }

    /**
     * Express ads use the same loadBanner request as loadBannerAd.
     */
    public static BannerAd loadExpressAd(AdSlot3 slot, Activity activity) {
        return AdLoader.getInstance().loadBanner(slot, activity);
    }

    public static RewardVideoAd loadFullScreenAd(AdSlot3 slot, Activity activity) {
        return AdLoader.getInstance().loadFullScreen(slot, activity);
    }

    public static InterstitialPresenter loadInteractionAd(AdSlot3 slot, Activity activity) {
        return AdLoader.getInstance().loadInteraction(slot, activity);
    }

    public static AdCallbacks loadRecommendAd(AdSlot3 slot, Activity activity) {
        return AdLoader.getInstance().loadFeed(slot, activity);
    }

    /**
     * Uses loadRewardVideoNow, while full-screen ads go through loadFullScreen.
     */
    public static RewardVideoAd loadRewardVideoAd(AdSlot3 slot, Activity activity) {
        return AdLoader.getInstance().loadRewardVideoNow(slot, activity);
    }
}
