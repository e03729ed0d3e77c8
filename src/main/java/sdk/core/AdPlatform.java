package sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.reward.DialogConfig;

/**
 * Ad service contract, reached through AccountManager.getAdPlatform, which returns null if no ad
 * service is registered.
 */
public interface AdPlatform extends Plugin {
  /**
   * Takes a Context, whereas loadCustomAd takes an Activity and reports through AdShowCallback.
   */
  void fetchAdInfo(Context context, String appid, AdResults.AdModels.AdConfigParams config);

  void attachView(View view);

  /**
   * Load and show calls pair a DialogConfig with a listener whose type depends on the ad format.
   */
  void loadCpuAd(DialogConfig api, AdResults.AdModels.AdOptions listener);

  void loadPodAd(DialogConfig adId);

  void loadFullscreenVideo(DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadFullInteraction(DialogConfig api, AdResults.AdModels.AdRecord listener);

  void loadBannerAd(DialogConfig api, AdResults.AdModels.AdListener data);

  void loadInterstitialAd(DialogConfig api, AdResults.AdModels.AdRecord position);

  void loadVideoWithDialog(DialogConfig api, AdResults.AdModels.AdInfo listener);

  void loadVideoAd(DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadRewardVideo(DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadMixVideo(DialogConfig api, AdResults.AdModels.AdInfo listener);

  void loadCustomAd(Activity activity, String appId, RewardModels.RewardInfo rewardInfo, AdResults.AdShowCallback code);

  void loadFeed(DialogConfig api, AdResults.AdModels.AdOptions listener);

  void loadNativeFeed(DialogConfig api, AdResults.AdModels.AdError format);

  @Override
  String getName();
}
