package vch.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;

/**
 * 广告加载器，由应用放进 QfqSdkInfo。
 */
public interface QfqAdLoader {

    /**
     * Caches an ad ahead of showing it. isAdCached asks about the same activity, type and code id.
     */
    void cacheAd(Activity activity, int adType, String adCodeId);

    /**
     * A mixed video takes two code ids.
     */
    void cacheMixVideo(Activity activity, String adCodeId1, String adCodeId2);

    boolean isAdCached(Activity activity, int adType, String adCodeId);

    void loadMobadCpuAd(Activity activity, ViewGroup container, String adCodeId, QfqCpuAdCallback listener);

    void loadFeed(Activity activity, ViewGroup container, String adCodeId, QfqFeedCallback listener);

    /**
     * This overload takes no listener, so the caller hears neither show nor error.
     */
    void loadFeed(Activity activity, ViewGroup container, String adCodeId);

    void loadFeed(Activity activity, ViewGroup container, int adType, String adCodeId, QfqFeedCallback listener);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, String adCodeId, QfqFeedCallback listener);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, int width, int height, String adCodeId, QfqFeedCallback listener);

    void loadFullscreenVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadInteraction(Activity activity, int adType, String adCodeId, QfqInteractionCallback listener);

    void loadInteractionFullAd(AdConfig config, IAdCallback.IInteractionAdCallback callback);

    void loadMixVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadRewardedVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadSplash(Activity activity, ViewGroup adRootView, String adCodeId, QfqSplashGoCallback goCallback);

    void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback listener);

    void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback2 callback);

    void loadVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String preDesc, int number, String unit, QfqVideoCallback listener);

    void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String text1, String text2, QfqVideoCallback listener);

    void loadVideoWithDialog(AdConfig config, IAdCallback.IVideoCallback callback);

    /**
     * success is the only outcome this callback reports. There is no show event, unlike
     * QfqVideoCallback2.
     */
    interface QfqVideoCallback {
        void onFinish(boolean success);
    }

    interface QfqVideoCallback2 {
        void onFinish(boolean success);

        default void onAdShow() {
        }
    }

    interface QfqInteractionCallback {
        void onFinish();

        default void onAdShow() {
        }
    }

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    interface QfqNativeFeedCallback extends QfqFeedCallback {
        /**
         * The typed onAdShow forwards to onAdShow() by default, so implementers that override only
         * the untyped one still hear it.
         */
        default <T> void onAdShow(T ad) {
            onAdShow();
        }

        default void onDislike() {
        }
    }

    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    /**
     * Unlike the feed callbacks, a splash error carries no code or message.
     */
    interface QfqSplashGoCallback {
        void onAdShow(String adCodeId, String extra);

        void onClick();

        void onClose();

        void onError();
    }
}
