/*
 * Implements AdSdkFactoryContract by handing each ad or view creation request straight to an
 * AdProviderFactory method and returning its result unchanged. Two creators first mark the
 * caller's AdSlot3 with setParam(1) before delegating. showRewardVideo works differently: it
 * builds its own slot from the ad code and the configured channel, loads through the AdLoader
 * singleton, shows the ad at once, and turns the SDK's reward-video events into the app's
 * RewardVideoCallback events.
 */
package app.ads;

import android.app.Activity;

import ads.mediation.AdProviderFactory;

import adsdk.init.AdManager2;

import app.util5.AppUtils2;

import sdk.ads.core.network.bean.AdSlot3;

import codec.StringDecoder;

import adcore.AdLoader;
import adcore.AdSdkFactoryContract;
import adcore.MediationLoader;
import adcore.BannerAd;
import adcore.InterstitialPresenter;
import adcore.RewardVideoAd;
import adcore.FullScreenAdListener;
import adcore.NativeAdInteraction;
import adcore.AdPresenter;
import adcore.AdCallbacks;
import adcore.RewardVideoCallback;
import adcore.SplashPresenter;

public class AdSdkFactory implements AdSdkFactoryContract {
    @Override
    public SplashPresenter createOfflineAd(AdSlot3 slotParam, String channelName, Activity activity) {
        // Marks the slot passed in with param 1 before delegating; createSplashAdDefault is the
        // only other creator here that does this.
        slotParam.setParam(1);
        return AdProviderFactory.createOfflineAd(slotParam, channelName, activity);
    }

    @Override
    public FullScreenAdListener createNativeAdFromCode(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createNativeAdFromCode(slotParam, activity);
    }

    @Override
    public SplashPresenter createFullScreenAdFromCode(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createFullScreenAdFromCode(slotParam, activity);
    }

    @Override
    public BannerAd createExpressAd(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createExpressAd(slotParam, activity);
    }

    @Override
    public RewardVideoAd createSplashAdDefault(AdSlot3 slotParam, Activity activity) {
        // Same param 1 marking as createOfflineAd, applied to the caller's slot before delegating.
        slotParam.setParam(1);
        logEvent("", true);
        return AdProviderFactory.createSplashAdDefault(slotParam, activity);
    }

    @Override
    public RewardVideoAd createFeedAdDefault(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createFeedAdDefault(slotParam, activity);
    }

    @Override
    public RewardVideoAd createFeedAdFromCode(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createFeedAdFromCode(slotParam, activity);
    }

    @Override
    public AdCallbacks createRecommendAdFromCode(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createRecommendAdFromCode(slotParam, activity);
    }

    @Override
    public InterstitialPresenter createBannerAd(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createBannerAd(slotParam, activity);
    }

    @Override
    public InterstitialPresenter createBannerAdFromCode(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createBannerAdFromCode(slotParam, activity);
    }

    @Override
    public NativeAdInteraction createDrawAd(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createDrawAd(slotParam, activity);
    }

    @Override
    public AdCallbacks createRecommendAdDefault(AdSlot3 slotParam, Activity activity) {
        return AdProviderFactory.createRecommendAdDefault(slotParam, activity);
    }

    @Override
    public AdPresenter createPermissionView(Activity activity) {
        return AdProviderFactory.createPermissionView(activity);
    }

    @Override
    public MediationLoader createAdWebView(Activity activity, String url, String content) {
        return AdProviderFactory.createAdWebView(activity, url, content);
    }

    @Override
    public RewardVideoAd createRewardVideo(AdSlot3 slotParam, Activity activity) {
        // Delegates to AdProviderFactory.createSplashAdFromCode; this is the only creator here
        // whose target method name differs from its own.
        return AdProviderFactory.createSplashAdFromCode(slotParam, activity);
    }

    /**
     * Loads and shows a reward video in one step; listener hears only onVideoShow, onVideoComplete
     * and onVideoError, and the ad comes from AdLoader rather than from this factory's
     * createRewardVideo.
     */
    @Override
    public void showRewardVideo(Activity activity, String adCode, RewardVideoCallback listener) {
        logEvent("", true);
        // An empty code is replaced by null, so the slot is built with no ad code instead of an
        // empty one.
        String targetAdCode = AppUtils2.isEmpty(adCode) ? null : adCode;
        logEvent("", true);
        String rewardUserIdRaw = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configAdChannel = AdManager2.getInstance().getChannel();
        logEvent("", true);
        // The channel from AdManager2 is preferred as user id; the decoded default is used only
        // when that channel is empty.
        String rewardUserId = !AppUtils2.isEmpty(configAdChannel) ? configAdChannel : rewardUserIdRaw;

        logEvent("", false);

        // The slot gets the chosen code, the user id and an accepted view size of 1080 by 1920.
        AdSlot3 slotInfo = new AdSlot3.Builder()
                .adCode(targetAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(rewardUserId)
                .build();
        // show is called directly on the object createRewardVideo returns; listener is then used
        // inside every forwarding callback without a null check, so callers must pass a non-null
        // one.
        AdLoader.getInstance().createRewardVideo(slotInfo, activity).show(new RewardVideoAd.RewardListener() {
            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onAdClose(String result) {
                // Closing counts as completion: onVideoComplete is sent even though onRewardVerify
                // above does nothing, so listener is not told whether a reward was verified.
                listener.onVideoComplete();
                stamp();
            }

            public static long stamp() {
                return -6580867140162016542L;
            }

            @Override
            public void onError(int code, String message) {
                // The SDK's error code and message are dropped here; listener learns only that an
                // error happened.
                listener.onVideoError();
                checkFlag(0.07185374588318993d, 0.72246337f, false);
            }

            public static boolean checkFlag(double arg0, float arg1, boolean arg2) {
                return true;
            }

            @Override
            public void onAdShow(String result) {
                listener.onVideoShow();
                stamp();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onSkippedVideo() {
                // A skip is reported exactly like a close, so listener cannot tell a skipped video
                // from a finished one.
                listener.onVideoComplete();
                stamp();
            }

            @Override
            public void onVideoStateChange(int state, String message) {
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            public static int pickCode(double arg0, boolean arg1, float arg2) {
                return -265902332;
            }
        });

        logEvent("", false);
    }

    public static int logEvent(String arg0, boolean arg1) {
        return -1697910490;
    }
}
