package adcore;

import android.app.Activity;
import android.app.Application;

import ads.mediation.AdServices;
import adsdk.init.AdManager2;
import app.ads.AdLoader2;
import app.ads.RequestQueue;
import app.util5.AdSelector;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

/**
 * The ad loader: each request goes to the ad factory (AdServices.getStore(), that is AdSdkFactory,
 * then AdProviderFactory), which picks the adapter of the network that the ad code's slot names.
 * The "Preloaded" requests give an ad only when one is already loaded for the code.
 */
public class AdLoader {

    /** Preloads splash ads. */
    public static class Preloader {
        public void preloadSplash(Activity activity, String adCode, boolean isSplash) {
            new AdLoader2(activity).load(adCode, isSplash, null);
        }
    }

    /** The end of an ad shown by code: 1 when it was shown and closed, 0 when there was none. */
    public interface StatusCallback {
        void onResult(int status);
    }

    private static final AdLoader INSTANCE = new AdLoader();
    private static final Preloader PRELOADER = new Preloader();

    private Application application;
    /** The user's balances (handed over by the menu's ext info), kept for the reward ads. */
    private volatile int coinBalance;
    private volatile double cashBalance;

    protected AdLoader() {
    }

    public void setCoinBalance(int coins) {
        this.coinBalance = coins;
    }

    public int getCoinBalance() {
        return coinBalance;
    }

    public void setCashBalance(double cash) {
        this.cashBalance = cash;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public static AdLoader instance() {
        return INSTANCE;
    }

    public static Preloader getPreloader() {
        return PRELOADER;
    }

    private static AdSdkFactoryContract store() {
        return AdServices.getStore();
    }

    /** Prepares the SDK's storage and helpers for the application (before the ad SDKs start). */
    public static void prepareSdk(Application application) {
        com.tencent.mmkv.MMKV.initialize(application);
        app.reward2.AdHelper.onInit(application);
    }

    /** Starts the loader once the SDKs are up; the callback (if any) hears that it is ready. */
    public void loadAd(Application app, AdPresenter.Callback callback) {
        application = app;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Shows the interstitial of the code over the activity and tells how it ended. */
    public void loadAd(Activity activity, String adCode, StatusCallback callback) {
        InterstitialPresenter ad = loadInteraction(new AdSlot3.Builder().adCode(adCode).interactionType(1).build(), activity);
        if (ad == null) {
            callback.onResult(0);
            return;
        }
        ad.setListener(new InterstitialPresenter.InterstitialAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
                callback.onResult(1);
            }

            @Override
            public void onError(int code, String message) {
                callback.onResult(0);
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    /** The signed-in user of the ad SDK's account (null when nobody is signed in). */
    public sdk.ads.core.network.bean.MemberInfo getUserInfo() {
        return AdServices.getTracker().getUserInfo();
    }

    // ---- checks made before every request ----

    /** Ads are blocked, if asked, when no config was loaded. */
    public boolean isBlocked(boolean needConfig) {
        return needConfig && AdManager2.getInstance().getConfigModel() == null;
    }

    /** The config names no ad platform at all. */
    public boolean isCapped() {
        AdManager2 manager = AdManager2.getInstance();
        return manager.getConfigModel() != null && manager.getConfigModel().getPlatform() == null;
    }

    /** The app runs with an invalid signature. */
    public boolean isRestricted() {
        return !AdManager2.getInstance().checkSignature();
    }

    /** No ad positions are configured. */
    public boolean isLimited() {
        AdManager2 manager = AdManager2.getInstance();
        return manager.getConfigModel() != null && manager.getConfigModel().getPosition() == null;
    }

    private static boolean isLoaded(AdSlot3 slot, int type) {
        AdSlot2 selected = AdSelector.fetchAd(slot.getAdCode(), type);
        return selected != null
                && RequestQueue.isCached(selected.getChannel(), type, selected.getAdId() == null ? "" : selected.getAdId());
    }

    // ---- splash ----

    public SplashPresenter loadSplash(AdSlot3 slot, Activity activity) {
        return store().createFullScreenAdFromCode(slot, activity);
    }

    public SplashPresenter prepareSplash(AdSlot3 slot, Activity activity) {
        return store().createFullScreenAdFromCode(slot, activity);
    }

    public SplashPresenter requestSplash(AdSlot3 slot, String position, Activity activity) {
        return store().createOfflineAd(slot, position, activity);
    }

    public SplashPresenter loadSplashAd(AdSlot3 slot, String position, Activity activity) {
        return requestSplash(slot, position, activity);
    }

    public SplashPresenter loadAd(AdSlot3 slot, Activity activity) {
        return prepareSplash(slot, activity);
    }

    // ---- banner ----

    public BannerAd loadBanner(AdSlot3 slot, Activity activity) {
        return store().createExpressAd(slot, activity);
    }

    public BannerAd createBannerAd(AdSlot3 slot, Activity activity) {
        return loadBanner(slot, activity);
    }

    // ---- feed / native ----

    public AdCallbacks loadFeed(AdSlot3 slot, Activity activity) {
        return store().createRecommendAdFromCode(slot, activity);
    }

    public AdCallbacks loadFeedPreloaded(AdSlot3 slot, Activity activity) {
        return isLoaded(slot, 0) ? loadFeed(slot, activity) : null;
    }

    public AdCallbacks createFeedAd(AdSlot3 slot, Activity activity) {
        return loadFeed(slot, activity);
    }

    public AdCallbacks createFeedAdAlt(AdSlot3 slot, Activity activity) {
        return store().createRecommendAdDefault(slot, activity);
    }

    public NativeAdInteraction loadNativeAd(AdSlot3 slot, Activity activity) {
        return store().createDrawAd(slot, activity);
    }

    // ---- interstitial ----

    public InterstitialPresenter loadInteraction(AdSlot3 slot, Activity activity) {
        return store().createBannerAdFromCode(slot, activity);
    }

    public InterstitialPresenter loadInteractionPreloaded(AdSlot3 slot, Activity activity) {
        return isLoaded(slot, 3) ? loadInteraction(slot, activity) : null;
    }

    public FullScreenAdListener loadFullInteraction(AdSlot3 slot, Activity activity) {
        return store().createNativeAdFromCode(slot, activity);
    }

    public FullScreenAdListener createFullInteraction(AdSlot3 slot, Activity activity) {
        return loadFullInteraction(slot, activity);
    }

    // ---- full-screen and reward videos ----

    public RewardVideoAd loadFullScreen(AdSlot3 slot, Activity activity) {
        return store().createFeedAdFromCode(slot, activity);
    }

    public RewardVideoAd loadFullScreenPreloaded(AdSlot3 slot, Activity activity) {
        return isLoaded(slot, 5) ? loadFullScreen(slot, activity) : null;
    }

    public RewardVideoAd createFullscreenVideo(AdSlot3 slot, Activity activity) {
        return loadFullScreen(slot, activity);
    }

    public RewardVideoAd createVideo(AdSlot3 slot, Activity activity) {
        return store().createFeedAdDefault(slot, activity);
    }

    public RewardVideoAd createInterstitialAd(AdSlot3 slot, Activity activity) {
        return loadFullScreen(slot, activity);
    }

    public RewardVideoAd loadFullScreenVideoAd(AdSlot3 slot, Activity activity) {
        return loadFullScreen(slot, activity);
    }

    public RewardVideoAd loadRewardVideoNow(AdSlot3 slot, Activity activity) {
        return store().createRewardVideo(slot, activity);
    }

    public RewardVideoAd loadRewardVideo(AdSlot3 slot, Activity activity) {
        return isLoaded(slot, 4) ? loadRewardVideoNow(slot, activity) : null;
    }

    public RewardVideoAd createRewardVideo(AdSlot3 slot, Activity activity) {
        return loadRewardVideoNow(slot, activity);
    }

    public RewardVideoAd createRewardVideoAlt(AdSlot3 slot, Activity activity) {
        return store().createSplashAdDefault(slot, activity);
    }

    public RewardVideoAd loadRewardVideoAd(AdSlot3 slot, Activity activity) {
        return loadRewardVideoNow(slot, activity);
    }

    public RewardVideoAd loadBackupRewardVideoAd(AdSlot3 slot, Activity activity) {
        return createRewardVideoAlt(slot, activity);
    }

    // ---- mixed ads and the preload cache ----

    public MediationLoader createMixAd(Activity activity, String firstCode, String secondCode) {
        return store().createAdWebView(activity, firstCode, secondCode);
    }

    public MediationLoader getManager(Activity activity, String firstCode, String secondCode) {
        return createMixAd(activity, firstCode, secondCode);
    }

    public AdPresenter getCacheLoader(Activity activity) {
        return store().createPermissionView(activity);
    }
}
