package sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Ad service contract, reached through AccountManager.getAdPlatform, which returns null if no ad
 * service is registered.
 */
public interface AdPlatform extends Plugin {
  /**
   * Takes a Context, whereas initAd takes an Activity and reports through AdShowCallback.
   */
  void initSdk(Context context, String appid, AdResults.AdModels.AdConfigParams config);

  void attachView(View view);

  /**
   * Load and show calls pair a DialogConfig with a listener whose type depends on the ad format.
   */
  void showAd(RewardModels.DialogConfig api, AdResults.AdModels.AdOptions listener);

  void closeAd(RewardModels.DialogConfig adId);

  void loadBannerAd(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadSplashAd(RewardModels.DialogConfig api, AdResults.AdModels.AdRecord listener);

  void loadRewardAd(RewardModels.DialogConfig api, AdResults.AdModels.AdListener data);

  void loadInterstitialAd(RewardModels.DialogConfig api, AdResults.AdModels.AdRecord position);

  void loadNativeAd(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo listener);

  void loadFeedAd(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadDrawAd(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadExpressAd(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo listener);

  void initAd(Activity activity, String appId, RewardModels.RewardInfo rewardInfo, AdResults.AdShowCallback code);

  void showRewardAd(RewardModels.DialogConfig api, AdResults.AdModels.AdOptions listener);

  void showInterstitial(RewardModels.DialogConfig api, AdResults.AdModels.AdError format);

  @Override
  String getName();
}
