package ads;

import adcore.AdPresenter;

/**
 * The preload cache under the names app.device2.AdCache gives it: each load starts the slot's ad
 * request through the ad factory (AdPresenter, app.ads.AdLoader2) so that the adapter keeps the
 * loaded ad in the RequestQueue cache; each has* tells whether the slot's ad is cached there.
 * The numbers are the ad types of AdSelector: 0 feed, 1 splash, 3 interaction, 4 reward video,
 * 5 full-screen video.
 */
public interface CacheManager extends AdPresenter {

    interface Listener extends AdPresenter.Callback {
    }

    default CacheManager loadSplash(String adCode, Listener listener) {
        load(adCode, true, listener);
        return this;
    }

    default CacheManager loadVideo(String adCode, Listener listener) {
        loadRewardVideo(adCode, listener);
        return this;
    }

    default CacheManager loadInteraction(String adCode, Listener listener) {
        loadNativeById(adCode, listener);
        return this;
    }

    default CacheManager loadFullscreen(String adCode, Listener listener) {
        loadFullScreen(adCode, listener);
        return this;
    }

    default CacheManager loadFeed(String adCode, Listener listener) {
        loadRecommend(adCode, listener);
        return this;
    }

    default CacheManager loadNativeFeed(String adCode, Listener listener) {
        loadRecommend(adCode, listener);
        return this;
    }

    default boolean hasSplash(String adCode) {
        return queryAd(1, adCode).isSuccess();
    }

    default boolean hasVideo(String adCode) {
        return queryAd(4, adCode).isSuccess();
    }

    default boolean hasInteraction(String adCode) {
        return queryAd(3, adCode).isSuccess();
    }

    default boolean hasFullscreen(String adCode) {
        return queryAd(5, adCode).isSuccess();
    }

    default boolean hasFeed(String adCode) {
        return queryAd(0, adCode).isSuccess();
    }

    default boolean hasNativeFeed(String adCode) {
        return queryAd(0, adCode).isSuccess();
    }
}
