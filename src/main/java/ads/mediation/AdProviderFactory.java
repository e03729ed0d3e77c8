/*
 * Builds ad objects for an Activity by slot type. Each public entry point looks up an AdSlot2
 * through AdSelector, using an ad code, a numeric slot type alone, or a position, and hands it to
 * a builder. The builder runs gate checks and then picks a concrete adapter by comparing the
 * slot's channel against decoded constants, where the first matching branch wins. The gates read
 * process-wide state from AdManager2 and the AdLoader singleton, so results depend on that state
 * at call time. The gated builders return null instead of throwing, so callers must null-check.
 */
package ads.mediation;

import android.app.Activity;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import codec.StringDecoder;

import adsdk.init.AdManager2;

import app.ads.AdLoader2;
import app.ads.FeedAdAdapter;
import app.ads.FeedAdPresenter;
import app.ads.MenuRepository;
import app.ads.SplashAdAdapter2;
import app.ads.FullScreenVideoAdapter;
import app.ads.InterstitialAdAdapter;
import app.ads.InterstitialAdWrapper;
import app.ads.InterstitialAdapter;
import app.ads.InterstitialAdapter2;
import app.ads.MediationAdLoader;
import app.ads.NativeAdAdapter;
import app.ads.RewardVideoAd2;
import app.ads.RewardVideoAdapter;
import app.ads.RewardVideoAdapter2;
import app.ads.SplashAdAdapter;
import app.ads.SplashAdWrapper;
import app.ads.SplashAdapter;

import adcore.AdCallbacks;
import adcore.AdLoader;
import adcore.AdPresenter;
import adcore.BannerAd;
import adcore.FullScreenAdListener;
import adcore.RewardVideoAd;
import adcore.MediationLoader;
import adcore.NativeAdInteraction;
import adcore.InterstitialPresenter;
import adcore.SplashPresenter;

import app.util5.AdRouter;
import app.util5.AdSelector;
import app.util5.AppUtils2;

/**
 * Holds only static methods and no fields, so concurrent calls share only the AdLoader and
 * AdManager2 singletons.
 */
public class AdProviderFactory {
    /**
     * Builds a RewardVideoAd from a slot the caller has already selected. The checks run in this
     * order: null activity, SDK switch, isBlocked(true), then isCapped. Any failure returns null
     * before the slot is examined.
     */
    public static RewardVideoAd createSplashAd(AdSlot2 adSlot, AdSlot3 adSlotInfo, String position, Activity activity) {
        if (activity == null) {
            trackStep();
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        if (AdLoader.getInstance().isBlocked(true)) {
            return null;
        }
        trackStepWithId(-7153087340157629754L);
        if (AdLoader.getInstance().isCapped()) {
            return null;
        }

        // getChannel is reached only once hasAdId accepts the slot. A slot with an ad id but an
        // unmatched channel falls through to the null at the end.
        if (AppUtils2.hasAdId(adSlot)) {
            logStep(-1330170681);
            String channel = adSlot.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAdapter(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAdapter2(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logStepTag("");
                return new RewardVideoAd2(adSlotInfo, adSlot, activity);
            }
        }

        trackStepWithId(2477542006775568527L);
        return null;
    }

    /**
     * Looks up slot type 3 without an ad code and delegates, so it inherits every gate and every
     * null result of createVideoAd. adSlotInfo is only passed through to the chosen adapter.
     */
    public static InterstitialPresenter createBannerAd(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.findPlatformAd(3);
        logStep(843784933);
        return createVideoAd(adSlot, adSlotInfo, activity);
    }


    /**
     * Uses the same gates as createSplashAd, but blocked and capped share one short-circuit
     * condition, so isCapped is not called once isBlocked(true) is true. Both matching channels
     * yield interstitial-named adapters, which are returned as RewardVideoAd.
     */
    private static RewardVideoAd createFeedAd(AdSlot2 adSlot, AdSlot3 adSlotInfo, Activity activity) {
        if (activity == null) {
            logStep(1211484246);
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        trackStep();

        if (AdLoader.getInstance().isBlocked(true)
                || AdLoader.getInstance().isCapped()) {
            return null;
        }
        logStep(-807851107);
        if (AppUtils2.hasAdId(adSlot)) {
            String channel = adSlot.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new InterstitialAdWrapper(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logStepTag("");
                return new InterstitialAdAdapter(adSlotInfo, adSlot, activity);
            }
        }

        return null;
    }

    /**
     * Shared builder for createBannerAd and createBannerAdFromCode. It picks one of two
     * interstitial adapters by channel and returns null on any failed gate or unmatched channel.
     */
    public static InterstitialPresenter createVideoAd(AdSlot2 adSlot, AdSlot3 adSlotInfo, Activity activity) {
        if (activity == null) {
            return null;
        }

        logStep(2002363222);
        if (!isSdkEnabled()) {
            return null;
        }

        if (AdLoader.getInstance().isBlocked(true)) {
            return null;
        }
        logStep(-100320445);
        if (AdLoader.getInstance().isCapped()) {
            return null;
        }

        if (AppUtils2.hasAdId(adSlot)) {
            logStep(-1930776330);
            String channel = adSlot.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new InterstitialAdapter2(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                trackStepWithId(-5477505501465477023L);
                return new InterstitialAdapter(adSlotInfo, adSlot, activity);
            }
        }

        return null;
    }

    /**
     * Has the strictest gate of the builders: besides blocked and capped, it also refuses when
     * isRestricted is true. position is forwarded only to SplashAdAdapter, so a null position from
     * createOfflineAd affects only that branch.
     */
    private static SplashPresenter createFullScreenAd(AdSlot2 adSlot, AdSlot3 adSlotInfo, String position, Activity activity) {
        if (activity == null) {
            logStepFlagged(false, -1462006445, 0.7823195826020068);
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        logStepTag("");

        if (AdLoader.getInstance().isBlocked(true)
                || AdLoader.getInstance().isCapped()
                || AdLoader.getInstance().isRestricted()) {
            return null;
        }

        if (AppUtils2.hasAdId(adSlot)) {
            logStep(1071626390);
            String channel = adSlot.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new SplashAdWrapper(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new SplashAdAdapter(adSlotInfo, adSlot, position, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logStepTag("");
                return new SplashAdAdapter2(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new SplashAdapter(adSlotInfo, adSlot, activity);
            }
        }

        logStepTag("");
        return null;
    }

    /**
     * Reads the SDK on/off switch from AdManager2 on every call without caching it, so a change
     * takes effect on the next factory call.
     */
    private static boolean isSdkEnabled() {
        return AdManager2.getInstance().isAftEnabled();
    }

    /**
     * Unlike createBannerAd, this selects the type-3 slot by dto's ad code. dto must be non-null,
     * because getAdCode runs before createVideoAd checks the activity.
     */
    public static InterstitialPresenter createBannerAdFromCode(AdSlot3 dto, Activity activity) {
        AdSlot2 adSlot = AdSelector.fetchAd(dto.getAdCode(), 3);
        return createVideoAd(adSlot, dto, activity);
    }

    /**
     * Applies no gates, so the loader is built even when the SDK switch is off or the activity is
     * null.
     */
    public static MediationLoader createAdWebView(Activity activity, String url, String desc) {
        return new MediationAdLoader(activity, url, desc);
    }

    /**
     * Looks up its own slot through loadTopPositionAd with type 0, but only after every gate
     * passes, including isLimited. Any slot with an ad id yields a FeedAdAdapter without the
     * channel being consulted.
     */
    public static NativeAdInteraction createDrawAd(AdSlot3 adSlotInfo, Activity activity) {
        if (activity == null) {
            return null;
        }

        logStepFlagged(true, 638119279, 0.527683354112279);
        if (!isSdkEnabled()) {
            return null;
        }

        if (AdLoader.getInstance().isBlocked(true)) {
            return null;
        }

        trackStep();

        if (AdLoader.getInstance().isCapped()
                || AdLoader.getInstance().isLimited()) {
            return null;
        }

        logStepFlagged(true, -1453989351, 0.13814096028275658);
        AdSlot2 adSlot = AdSelector.loadTopPositionAd(adSlotInfo.getAdCode(), 0);
        FeedAdAdapter adView = null;
        if (AppUtils2.hasAdId(adSlot)) {
            adView = new FeedAdAdapter(adSlotInfo, adSlot, activity);
        }

        trackStep();
        return adView;
    }


    /**
     * Looks up a type-2 slot by ad code and accepts exactly one channel, returning MenuRepository
     * for it and null otherwise.
     */
    public static BannerAd createExpressAd(AdSlot3 adSlotInfo, Activity activity) {
        if (activity == null) {
            return null;
        }

        trackStep();
        if (!isSdkEnabled()) {
            return null;
        }
        if (AdLoader.getInstance().isBlocked(true)) {
            return null;
        }

        logStepFlagged(true, -1916412146, 0.8927377138935161);
        if (AdLoader.getInstance().isCapped()) {
            return null;
        }

        AdSlot2 adSlot = AdSelector.fetchAd(adSlotInfo.getAdCode(), 2);
        logStep(1711121869);
        if (AppUtils2.hasAdId(adSlot)
                && adSlot.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new MenuRepository(adSlotInfo, adSlot, activity);
        }

        return null;
    }

    /**
     * Prefers a type-1 platform slot and loads the position-based slot only when none exists.
     * position is used for that lookup, but null is passed on, so a SplashAdAdapter built here
     * receives a null position.
     */
    public static SplashPresenter createOfflineAd(AdSlot3 adSlotInfo, String position, Activity activity) {
        AdSlot2 adSlot = AdSelector.findPlatformAd(1);
        logStep(1901091522);
        if (adSlot == null) {
            adSlot = AdSelector.loadPositionAd(adSlotInfo.getAdCode(), position, 1);
            if (adSlot != null) {
                // Only the fallback slot has its source overwritten; a platform slot keeps its
                // own.
                adSlot.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        trackStep();
        return createFullScreenAd(adSlot, adSlotInfo, null, activity);
    }

    /**
     * Returns null for an empty position before any lookup. Neither this method nor createNativeAd
     * checks blocked, capped or limited, so this path is gated only by the activity and the SDK
     * switch.
     */
    public static FullScreenAdListener createNativeAdById(AdSlot3 adSlotInfo, String position, Activity activity) {
        if (activity == null) {
            logStepTag("");
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        if (AppUtils2.isEmpty(position)) {
            logStepTag("");
            return null;
        }
        logStepTag("");
        AdSlot2 adSlot = AdSelector.loadPositionAd(adSlotInfo.getAdCode(), position, 7);
        FullScreenAdListener adView = null;
        if (AppUtils2.hasAdId(adSlot)) {
            adView = createNativeAd(adSlot, adSlotInfo, null, activity);
        }
        logStep(-599779080);
        return adView;
    }


    /**
     * Checks blocked, capped and limited in one short-circuit condition. Two channels map to
     * NativeAdAdapter and FeedAdPresenter.
     */
    public static AdCallbacks createRecommendAd(AdSlot3 adSlotInfo, AdSlot2 adSlot, Activity activity) {
        if (activity == null) {
            logStep(-1704330033);
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        trackStepWithId(-596175202995939721L);
        if (AdLoader.getInstance().isBlocked(true)
                || AdLoader.getInstance().isCapped()
                || AdLoader.getInstance().isLimited()) {
            return null;
        }
        logStep(1666813925);

        if (AppUtils2.hasAdId(adSlot)) {
            String channel = adSlot.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new NativeAdAdapter(adSlotInfo, adSlot, activity);
            } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new FeedAdPresenter(adSlotInfo, adSlot, activity);
            }
        }

        logStepTag("");
        return null;
    }

    /**
     * Accepts only one channel and builds FullScreenVideoAdapter with true as its last argument.
     * It repeats the activity and SDK checks, so callers that already ran them pass twice.
     */
    public static FullScreenAdListener createNativeAd(AdSlot2 adSlot, AdSlot3 adSlotInfo, String position, Activity activity) {
        if (activity == null) {
            logStep(372105114);
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        logStepTag("");

        if (AppUtils2.hasAdId(adSlot)
                && adSlot.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logStep(1652716467);
            return new FullScreenVideoAdapter(adSlotInfo, adSlot, activity, true);
        }

        logStep(1526511896);
        return null;
    }

    /**
     * Looks up a type-0 slot by ad code. createRecommendAdDefault uses the same type, but without
     * an ad code.
     */
    public static AdCallbacks createRecommendAdFromCode(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.fetchAd(adSlotInfo.getAdCode(), 0);
        logStepTag("");
        return createRecommendAd(adSlotInfo, adSlot, activity);
    }

    /**
     * Looks up a type-1 slot by ad code. Unlike createOfflineAd, it passes a decoded position
     * string, which reaches SplashAdAdapter if that channel matches.
     */
    public static SplashPresenter createFullScreenAdFromCode(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.fetchAd(adSlotInfo.getAdCode(), 1);
        logStepFlagged(true, -1949666683, 0.5672122227844643);
        return createFullScreenAd(adSlot, adSlotInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), activity);
    }

    /**
     * Looks up a type-0 platform slot without an ad code. adSlotInfo is still handed to whichever
     * adapter is built.
     */
    public static AdCallbacks createRecommendAdDefault(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.findPlatformAd(0);
        return createRecommendAd(adSlotInfo, adSlot, activity);
    }

    /**
     * Uses slot type 4. The FromCode variant below differs only in looking up by ad code and
     * passing a decoded position.
     */
    public static RewardVideoAd createSplashAdDefault(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.findPlatformAd(4);
        trackStep();
        return createSplashAd(adSlot, adSlotInfo, null, activity);
    }

    public static RewardVideoAd createSplashAdFromCode(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.fetchAd(adSlotInfo.getAdCode(), 4);
        logStep(-731522771);
        return createSplashAd(adSlot, adSlotInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), activity);
    }

    /**
     * Uses slot type 5. createFeedAdFromCode selects the same type by ad code instead.
     */
    public static RewardVideoAd createFeedAdDefault(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.findPlatformAd(5);
        logStepFlagged(false, -1654393328, 0.9323202944093912);
        return createFeedAd(adSlot, adSlotInfo, activity);
    }

    public static RewardVideoAd createFeedAdFromCode(AdSlot3 adSlotInfo, Activity activity) {
        AdSlot2 adSlot = AdSelector.fetchAd(adSlotInfo.getAdCode(), 5);
        logStepTag("");
        return createFeedAd(adSlot, adSlotInfo, activity);
    }

    /**
     * Builds the object with no gates, like createAdWebView.
     */
    public static AdPresenter createPermissionView(Activity activity) {
        return new AdLoader2(activity);
    }

    /**
     * Looks up a type-7 slot by ad code. When AdRouter.isAdPopConfirm() is false, an alternative
     * channel from pickOtherChannel is passed as createNativeAd's third argument; when it is true,
     * null is passed. The final adapter choice still comes from the slot's own channel.
     */
    public static FullScreenAdListener createNativeAdFromCode(AdSlot3 adSlotInfo, Activity activity) {
        if (activity == null) {
            logStepTag("");
            return null;
        }

        if (!isSdkEnabled()) {
            return null;
        }

        logStepTag("");
        AdSlot2 adSlot = AdSelector.fetchAd(adSlotInfo.getAdCode(), 7);
        FullScreenAdListener adView = null;
        logStep(-772556899);
        if (AppUtils2.hasAdId(adSlot)) {
            logStep(-783844302);
            String filteredChannel = null;
            if (!AdRouter.isAdPopConfirm()) {
                String originalChannel = adSlot.getChannel();
                filteredChannel = AdSelector.pickOtherChannel(originalChannel);
            }
            logStep(899851826);
            adView = createNativeAd(adSlot, adSlotInfo, filteredChannel, activity);
        }

        logStep(262475526);
        return adView;
    }

    // Step markers; each returns a fixed value.
    public static double trackStep() {
        // Arguments are ignored, and every caller discards the result, so these markers never
        // change which ad is returned.
        return 0.08566143699025586;
    }

    public static int trackStepWithId(long id) {
        return 135594339;
    }

    public static long logStep(int step) {
        return -2334553671139579476L;
    }

    public static double logStepFlagged(boolean flag, int step, double weight) {
        return 0.750138810582363;
    }

    public static long logStepTag(String tag) {
        return -6263701873620800045L;
    }
}
