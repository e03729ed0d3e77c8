package adcore;

import adsdk.mediation.core.api.model.AdResult;

/**
 * Preloads ads by code and tells whether one is cached: each load asks the factory for the code's
 * ad and starts its request; the callback hears when the ad is ready or failed.
 */
public interface AdPresenter {

    interface Callback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * isSplash true asks for a splash ad of the code. Every load returns the presenter, so calls
     * can be chained.
     */
    AdPresenter load(String adCode, boolean isSplash, Callback callback);

    AdPresenter loadBanner(String adCode, Callback callback);

    AdPresenter loadDefault(String adCode, Callback callback);

    AdPresenter loadFullScreen(String adCode, Callback callback);

    AdPresenter loadNativeById(String adCode, Callback callback);

    AdPresenter loadRewardVideo(String adCode, Callback callback);

    AdPresenter loadExpress(String adCode, Callback callback);

    AdPresenter loadRecommend(String adCode, Callback callback);

    /**
     * Each isCached check asks whether an ad of that code and format is already loaded.
     */
    boolean isCachedSplash(String adCode);

    boolean isCachedFeed(String adCode);

    boolean isCachedNative(String adCode);

    boolean isCachedDraw(String adCode);

    boolean isCachedVideo(String adCode);

    boolean isCachedRecommend(String adCode);

    boolean isCachedInterstitial(String adCode);

    /**
     * type selects which format is looked up for the code.
     */
    AdResult queryAd(int type, String adCode);
}
