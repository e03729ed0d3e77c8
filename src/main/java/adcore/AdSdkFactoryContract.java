package adcore;

import android.app.Activity;

import sdk.ads.core.network.bean.AdSlot3;

/** Builds the adapter of each ad format for a slot (AdSdkFactory). */
public interface AdSdkFactoryContract {
    /**
     * The offline ad needs the channel name as well as the slot.
     */
    SplashPresenter createOfflineAd(AdSlot3 slot, String channelName, Activity activity);

    FullScreenAdListener createNativeAdFromCode(AdSlot3 slot, Activity activity);

    SplashPresenter createFullScreenAdFromCode(AdSlot3 slot, Activity activity);

    BannerAd createExpressAd(AdSlot3 slot, Activity activity);

    RewardVideoAd createSplashAdDefault(AdSlot3 slot, Activity activity);

    RewardVideoAd createFeedAdDefault(AdSlot3 slot, Activity activity);

    RewardVideoAd createFeedAdFromCode(AdSlot3 slot, Activity activity);

    AdCallbacks createRecommendAdFromCode(AdSlot3 slot, Activity activity);

    InterstitialPresenter createBannerAd(AdSlot3 slot, Activity activity);

    InterstitialPresenter createBannerAdFromCode(AdSlot3 slot, Activity activity);

    NativeAdInteraction createDrawAd(AdSlot3 slot, Activity activity);

    AdCallbacks createRecommendAdDefault(AdSlot3 slot, Activity activity);

    /**
     * Needs no slot, only the Activity.
     */
    AdPresenter createPermissionView(Activity activity);

    /**
     * Built from a url and content rather than from a slot.
     */
    MediationLoader createAdWebView(Activity activity, String url, String content);

    RewardVideoAd createRewardVideo(AdSlot3 slot, Activity activity);

    /**
     * Loads and shows in one call, reporting through the callback instead of returning an ad.
     */
    void showRewardVideo(Activity activity, String adCode, RewardVideoCallback listener);
}
