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

  // The ad calls below are the same loads under the names of the ad helpers that call them
  // (AccountManager.getAdHelper, getRouter, getAdManager, getDialogManager...): interstitials
  // answer through ActionCallback, videos through ResponseCallback.

  default void showInteractionAd(DialogConfig config, AdCallback.ActionCallback callback) {
    loadInterstitialAd(config, callback);
  }

  default void showDialog(DialogConfig config, AdCallback.ActionCallback callback) {
    loadInterstitialAd(config, callback);
  }

  default void showAd(DialogConfig config, AdCallback.ActionCallback callback) {
    loadInterstitialAd(config, callback);
  }

  /** The interstitial of an ad code, with nobody told of its end. */
  default void showInteraction(Activity activity, String adCode) {
    loadInterstitialAd(new DialogConfig(activity, adCode), null);
  }

  default void showFullscreenAd(DialogConfig config, AdCallback.ResponseCallback callback) {
    loadFullscreenVideo(config, callback);
  }

  default void showFullscreen(Activity activity, String adCode) {
    loadFullscreenVideo(new DialogConfig(activity, adCode), null);
  }

  /** The reward dialog with its video. */
  default void show(DialogConfig config, AdCallback.ResponseCallback callback) {
    loadVideoWithDialog(config, callback);
  }

  default void show(Activity activity, String adCode) {
    loadVideoWithDialog(new DialogConfig(activity, adCode), null);
  }

  default void claim(DialogConfig config, AdCallback.ResponseCallback callback) {
    loadRewardVideo(config, callback);
  }

  default void submit(DialogConfig config, AdCallback.ResponseCallback callback) {
    loadVideoAd(config, callback);
  }

  @Override
  String getName();
}
