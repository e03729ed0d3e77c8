package sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.reward.DialogConfig;
import callback.AdCallback;
import callback.ResultCallback;

/**
 * Ad service contract, reached through AccountManager.getAdPlatform, which returns null if no ad
 * service is registered.
 */
public interface AdPlatform extends Plugin {
  /**
   * Takes a Context, whereas loadCustomAd takes an Activity and reports through ResultCallback.
   */
  void fetchAdInfo(Context context, String appid, AdCallback.InfoCallback config);

  void attachView(View view);

  /**
   * Load and show calls pair a DialogConfig with a listener whose type depends on the ad format.
   */
  void loadCpuAd(DialogConfig api, AdCallback.ListenerCallback listener);

  void loadPodAd(DialogConfig adId);

  void loadFullscreenVideo(DialogConfig api, AdCallback.ResponseCallback data);

  void loadFullInteraction(DialogConfig api, AdCallback.ActionCallback listener);

  void loadBannerAd(DialogConfig api, AdCallback.BannerCallback data);

  void loadInterstitialAd(DialogConfig api, AdCallback.ActionCallback position);

  void loadVideoWithDialog(DialogConfig api, AdCallback.ResponseCallback listener);

  void loadVideoAd(DialogConfig api, AdCallback.ResponseCallback data);

  void loadRewardVideo(DialogConfig api, AdCallback.ResponseCallback data);

  void loadMixVideo(DialogConfig api, AdCallback.ResponseCallback listener);

  void loadCustomAd(Activity activity, String appId, RewardModels.RewardInfo rewardInfo, ResultCallback code);

  void loadFeed(DialogConfig api, AdCallback.ListenerCallback listener);

  void loadNativeFeed(DialogConfig api, AdCallback.FeedCallback format);

  @Override
  String getName();
}
