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
   * Takes a Context, whereas loadCustomAd takes an Activity and reports through AdShowCallback.
   */
  void fetchAdInfo(Context context, String appid, AdResults.AdModels.AdConfigParams config);

  void attachView(View view);

  /**
   * Load and show calls pair a DialogConfig with a listener whose type depends on the ad format.
   */
  void loadCpuAd(RewardModels.DialogConfig api, AdResults.AdModels.AdOptions listener);

  void loadPodAd(RewardModels.DialogConfig adId);

  void loadFullscreenVideo(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadFullInteraction(RewardModels.DialogConfig api, AdResults.AdModels.AdRecord listener);

  void loadBannerAd(RewardModels.DialogConfig api, AdResults.AdModels.AdListener data);

  void loadInterstitialAd(RewardModels.DialogConfig api, AdResults.AdModels.AdRecord position);

  void loadVideoWithDialog(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo listener);

  void loadVideoAd(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadRewardVideo(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo data);

  void loadMixVideo(RewardModels.DialogConfig api, AdResults.AdModels.AdInfo listener);

  void loadCustomAd(Activity activity, String appId, RewardModels.RewardInfo rewardInfo, AdResults.AdShowCallback code);

  void loadFeed(RewardModels.DialogConfig api, AdResults.AdModels.AdOptions listener);

  void loadNativeFeed(RewardModels.DialogConfig api, AdResults.AdModels.AdError format);

  @Override
  String getName();
}
