/*
 * Implements the QfqAdLoader contract by turning each call into an AdCache or AdLoaderFacade
 * request and adapting the facade's listener types back to the caller's callback. Config-based
 * loaders first check AdConfig.isInvalid and answer onResponse(false, null) instead of loading.
 * Otherwise they copy the config's ad code and flags, such as orientation, auto-cache and
 * auto-backup, into a RequestBuilder. loadVideo(AdConfig) is the dispatcher that chooses mixed,
 * fullscreen or rewarded loading from the config. Each anonymous listener built here checks the
 * caller's callback for null before forwarding. Only the mixed-video path goes through AdLoader's
 * MediationLoader instead of the facade.
 */
package ads.loader.impl;

import android.app.Activity;
import android.view.ViewGroup;

import sdk.ads.core.network.bean.AdCacheInfo;

import callback.DialogVideoCallback;
import callback.TextDialogCallback;
import callback.VideoCallbackAdapter;

import app.ad.feed.AdShowListener;
import app.ad.feed.CheckinCallback;
import app.ad.feed.VideoAdHelper;
import app.ad.feed.VideoShowInfoCallback;
import app.ad.feed.RequestBuilder;

import adcore.InterstitialPresenter;
import adcore.AdLoader;
import adcore.MediationLoader;

import app.device2.AdCache;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

import ads.facade.AdLoaderFacade;

/**
 * Holds no state besides TAG. Every instance method takes the Activity it works against, either as
 * an argument or inside AdConfig.
 */
public class QfqAdLoaderImpl implements QfqAdLoader {
    /**
     * Simple name of the runtime class, set once in the constructor, so a subclass reports its own
     * name. It is read by the mixed-video close handler.
     */
    private final String TAG;


    public QfqAdLoaderImpl() {
        TAG = getClass().getSimpleName();
    }


    // Forwards the finish result to the callback; the message is not used.
    public static void finishVideoCallback(final QfqVideoCallback callback, boolean success, String message) {
        if (null != callback) {
            callback.onFinish(success);
        }
    }

    /**
     * Behaves exactly like finishVideoCallback: a null callback is ignored, and only the success
     * flag reaches onFinish.
     */
    public static void notifyVideoFinish(final QfqVideoCallback callback, boolean success, String message) {
        if (null != callback) {
            callback.onFinish(success);
        }
    }

    /**
     * A third forwarder with the same body as the two above, so the three can be used
     * interchangeably.
     */
    public static void deliverVideoFinish(final QfqVideoCallback callback, boolean success, String message) {
        if (null != callback) {
            callback.onFinish(success);
        }
    }

    /**
     * Maps the numeric ad type to the matching AdCache preload call: 0 splash, 1 feed, 3
     * interaction, 4 video, 5 fullscreen, 6 native feed. Any other value, including 2, matches no
     * case, and nothing is cached.
     */
    @Override
    public void cacheAd(Activity activity, int adType, String adCodeId) {
        try {
            switch (adType) {
                case 0: //开屏
                    AdCache.cacheSplash(activity, adCodeId);
                    break;

                case 1: //横幅
                    AdCache.cacheFeed(activity, adCodeId);
                    break;

                case 3: //插屏
                    AdCache.cacheInteraction(activity, adCodeId);
                    break;

                case 4: //视频
                    AdCache.cacheVideo(activity, adCodeId);
                    break;

                case 5: //全屏视频
                    AdCache.cacheFullscreen(activity, adCodeId);
                    break;

                case 6:
                    AdCache.cacheNativeFeed(activity, adCodeId);
                    break;
            }
        } catch (Throwable e) {
            // Any Throwable from AdCache, errors included, is caught here and not rethrown, so a
            // failed preload does not reach the caller.
            String message = "cacheAd error:" + e;

        }
    }

    /**
     * Preloads both halves of a mixed-video pair: adCodeId2 as fullscreen video first, then
     * adCodeId1 through cacheVideo. Unlike cacheAd, this method catches no exceptions.
     */
    @Override
    public void cacheMixVideo(Activity activity, String adCodeId1, String adCodeId2) {
        AdCache.cacheFullscreen(activity, adCodeId2);
        AdCache.cacheVideo(activity, adCodeId1);
    }

    /**
     * Uses the same type numbering as cacheAd. A type outside 0, 1, 3, 4, 5 and 6 falls out of the
     * switch and reaches the final return false.
     */
    @Override
    public boolean isAdCached(Activity activity, int adType, String adCodeId) {
        try {
            switch (adType) {
                case 0: //开屏
                    return AdCache.isSplashCached(activity, adCodeId);

                case 1: //横幅
                    return AdCache.isFeedCached(activity, adCodeId);

                case 3: //插屏
                    return AdCache.isInteractionCached(activity, adCodeId);

                case 4: //视频
                    return AdCache.isVideoCached(activity, adCodeId);

                case 5:
                    return AdCache.isFullscreenCached(activity, adCodeId);

                case 6:
                    return AdCache.isNativeFeedCached(activity, adCodeId);

            }
        } catch (Throwable e) {
            // A check that throws is treated as not cached: control falls through to return false.
            String message = "check ad cached error:" + e;
        }
        return false;
    }

    /**
     * Passes the caller's listener unchanged to the facade's sized CPU web ad loader.
     */
    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup container, String adCodeId, QfqCpuAdCallback listener) {
        AdLoaderFacade.loadCpuWebAdSized(activity, container, adCodeId, listener);
    }


    /**
     * Wraps the caller's feed listener in an AdShowListener. For show and error, the base handler
     * runs first via super, then the event is forwarded, and a null listener only skips the
     * forwarding.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup container, String adCodeId, QfqFeedCallback listener) {
        AdLoaderFacade.loadFeedById(activity, container, adCodeId, new AdShowListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (listener != null) {
                    listener.onAdError(code, message);
                }
            }
        });
    }

    /**
     * Convenience overload that loads a feed with no listener, which works because the wrapper
     * checks the listener for null.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup container, String adCodeId) {
        loadFeed(activity, container, adCodeId, null);
    }

    /**
     * An invalid config never reaches the facade and gets onResponse(false, null) at once. A valid
     * one builds a request with code, orientation, auto-cache and auto-backup, and its response,
     * show and skip events are relayed one to one.
     */
    @Override
    public void loadFullscreenVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        if (!config.isInvalid()) {
            Activity activity = config.getActivity();
            RequestBuilder adBuilder = new RequestBuilder().setAdCode(config.getAdCode()).setVertical(config.isVertical())
                    .setAutoCache(config.isAutoCache())
                    .setAutoBackup(config.isAutoBackup());
            AdLoaderFacade.loadFullScreenVideo(activity, adBuilder, new VideoShowInfoCallback() {
                @Override
                public void onResponse(boolean success, String adCodeId) {
                    if (null != callback) {
                        callback.onResponse(success, adCodeId);
                    }
                }

                @Override
                public void onVideoShow(String codeId) {
                    if (null != callback) {
                        callback.onVideoShow(codeId);
                    }
                }

                @Override
                public void onVideoSkip() {
                    if (null != callback) {
                        callback.onVideoSkip();
                    }
                }
            });
        } else if (callback != null) {
            callback.onResponse(false, null);
        }
    }

    /**
     * Both dismissal and error end in listener.onFinish, so onFinish by itself does not separate a
     * failure from a normal close. Clicks are ignored.
     */
    @Override
    public void loadInteraction(Activity activity, int adType, String adCodeId, QfqInteractionCallback listener) {
        AdLoaderFacade.loadInteractionAd(activity, adType, adCodeId, true, new InterstitialPresenter.InterstitialAdListener() {
            @Override
            public void onDismiss() {
                if (null != listener) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAdShow() {
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (null != listener) {
                    listener.onFinish();
                }
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Unlike the video loaders, this request carries the config's container instead of
     * orientation, and the caller's callback goes to the facade unwrapped.
     */
    @Override
    public void loadInteractionFullAd(AdConfig config, IAdCallback.IInteractionAdCallback callback) {
        if (!config.isInvalid()) {
            Activity activity = config.getActivity();
            RequestBuilder adBuilder = new RequestBuilder().setAdCode(config.getAdCode())
                    .setContainer(config.getContainer()).setAutoCache(config.isAutoCache()).setAutoBackup(config.isAutoBackup());
            AdLoaderFacade.loadFullInteraction(activity, adBuilder, callback);
        } else if (callback != null) {
            callback.onResponse(false, null);
        }

    }


    /*
     * 激励视频混出
     * */
    @Override
    public void loadMixVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        // Fails fast like the other config loaders: an invalid config gets onResponse(false, null)
        // and returns before any manager lookup.
        if (config.isInvalid()) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        String message = "loadMixVideo:" + config.getAdCode();

        // AdLoader supplies a MediationLoader from the activity and both ad codes. A null result
        // is reported as a failed response and returns, so the listener below is never built.
        MediationLoader manager = AdLoader.instance().getManager(config.getActivity(),
                config.getAdCode(), config.getAdCode2());
        if (null == manager) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        // Maps mediation events onto the video callback. Success is reported when the ad closes,
        // not when it shows, and carries info.getRealShowAdCodeId() instead of the configured
        // code. An error becomes onResponse(false, null), and a click becomes onAdVideoBarClick.
        MediationLoader.LoadListener mixAdListener = new MediationLoader.LoadListener() {

            @Override
            public void onAdClose(AdCacheInfo info) {
                String tag = QfqAdLoaderImpl.this.TAG;
                String message = "loadMixVideo adClose:" + QfqStringUtil.toJson(info);
                if (callback != null) {
                    callback.onResponse(true, info.getRealShowAdCodeId());
                }
            }

            @Override
            public void onAdShow(String codeId) {
                if (callback != null) {
                    callback.onVideoShow(codeId);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) { // 点击跳过 确定广告跳过了。
                    callback.onVideoSkip();
                }
            }

            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }
        };
        // Loading starts only here, after the listener exists, and the config's auto-cache flag
        // goes along with the call.
        manager.load(mixAdListener, config.isAutoCache());
    }

    /**
     * Delegates to the sized overload with width and height both 0.
     */
    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup container, String adCodeId, QfqFeedCallback listener) {
        loadNativeFeed(activity, adType, container, 0, 0, adCodeId, listener);
    }

    /**
     * Same shape as loadFullscreenVideo, including the invalid-config failure, but it goes through
     * the facade's rewarded video loader.
     */
    @Override
    public void loadRewardedVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        if (!config.isInvalid()) {
            Activity activity = config.getActivity();
            RequestBuilder adBuilder = new RequestBuilder().setAdCode(config.getAdCode())
                    .setVertical(config.isVertical()).setAutoCache(config.isAutoCache())
                    .setAutoBackup(config.isAutoBackup());
            AdLoaderFacade.loadRewardedVideo(activity, adBuilder, new VideoShowInfoCallback() {
                @Override
                public void onResponse(boolean success, String adCodeId) {
                    if (null != callback) {
                        callback.onResponse(success, adCodeId);
                    }
                }

                @Override
                public void onVideoShow(String codeId) {
                    if (null != callback) {
                        callback.onVideoShow(codeId);
                    }
                }

                @Override
                public void onVideoSkip() {
                    if (null != callback) {
                        callback.onVideoSkip();
                    }
                }
            });
        } else if (callback != null) {
            callback.onResponse(false, null);
        }
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup adRootView, String adCodeId, QfqSplashGoCallback goCallback) {
        AdLoaderFacade.loadSplash(activity, adRootView, adCodeId, goCallback);
    }

    /**
     * The listener reaches the facade only wrapped in a VideoCallbackAdapter.
     */
    @Override
    public void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback listener) {
        AdLoaderFacade.loadVideoByType(activity, adType, adCodeId, new VideoCallbackAdapter(listener));
    }

    @Override
    public void loadVideo(Activity activity, int adType, String adCodeId, QfqVideoCallback2 callback) {
        // Maps a response to onFinish(success) and a show to onAdShow. The anonymous onResponse's
        // adCodeId parameter shadows the method's own adCodeId.
        AdLoaderFacade.loadVideoByType(activity, adType, adCodeId, new CheckinCallback() {
            @Override
            public void onResponse(boolean success, String adCodeId) {
                if (callback != null) {
                    callback.onFinish(success);
                }
            }

            @Override
            public void onVideoShow() {
                if (callback != null) {
                    callback.onAdShow();
                }

            }

            @Override
            public void onVideoSkip() {
                // A skip is not forwarded to the caller's callback; instead this listener itself
                // is passed to VideoAdHelper.attach.
                VideoAdHelper.attach(this);
            }
        });
    }

    /**
     * Dispatcher: the mixed flag wins over the fullscreen flag, and rewarded video is the
     * fallback. A config with both isLoadMixVideo and isLoadFullScreenVideo true goes to
     * loadMixVideo, and one with neither goes to loadRewardedVideo. Each target does its own
     * validity check.
     */
    @Override
    public void loadVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        if (config.isLoadMixVideo()) {
            loadMixVideo(config, callback);
        } else {
            if (config.isLoadFullScreenVideo()) {
                loadFullscreenVideo(config, callback);
            } else {
                loadRewardedVideo(config, callback);
            }
        }
    }

    /**
     * Shows the pre-description dialog with the caller's listener wrapped in a
     * DialogVideoCallback.
     */
    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String preDesc, int number, String unit, QfqVideoCallback listener) {
        AdLoaderFacade.showPreDescDialog(activity, adType, adCodeId, preDesc, number, unit, new DialogVideoCallback(listener));
    }

    @Override
    public void loadVideoWithDialog(AdConfig config, IAdCallback.IVideoCallback callback) {
        // Validity is checked before the relay listener is built, so an invalid config reports
        // onResponse(false, null) and shows no dialog.
        if (config.isInvalid()) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        VideoShowInfoCallback videoListener = new VideoShowInfoCallback() {
            @Override
            public void onResponse(boolean success, String adCodeId) {
                if (callback != null) {
                    callback.onResponse(success, adCodeId);
                }
            }

            @Override
            public void onVideoShow(String containerKey) {
                if (callback != null) {
                    callback.onVideoShow(containerKey);
                }
            }

            @Override
            public void onVideoSkip() {
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }
        };
        // Dialog type 1 selects the pre-description dialog, which takes number and unit. Any other
        // value, such as 0 or 2, falls to the subtitle dialog built from text1 and text2. Both
        // dialogs share the same relay listener.
        if (config.getDialogType() == 1) {
            AdLoaderFacade.showPreDescDialog(config.getActivity(), config.getAdType(), config.getAdCode(),
                    config.getPreDesc(), config.getNumber(), config.getUnit(), videoListener);
        } else {
            AdLoaderFacade.showSubTitleDialog(config.getActivity(), config.getAdType(), config.getAdCode(),
                    config.getText1(), config.getText2(), videoListener);
        }
    }

    /**
     * Passes width, height and the caller's listener straight to the facade; the overload without
     * a size sends 0 for both.
     */
    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup container, int width, int height, String adCodeId, QfqFeedCallback listener) {
        AdLoaderFacade.loadFeedAdSized(activity, adType, container, width, height, adCodeId, listener);
    }

    /**
     * Subtitle-dialog variant, with the listener wrapped in a TextDialogCallback.
     */
    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adCodeId, String text1, String text2, QfqVideoCallback listener) {
        AdLoaderFacade.showSubTitleDialog(activity, adType, adCodeId, text1, text2, new TextDialogCallback(listener));
    }

    /**
     * Builds the same forwarding AdShowListener as the four-argument loadFeed. The adType argument
     * is not part of the facade call.
     */
    @Override
    public void loadFeed(Activity activity, ViewGroup container, int adType, String adCodeId, QfqFeedCallback listener) {
        AdLoaderFacade.loadFeedById(activity, container, adCodeId, new AdShowListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (listener != null) {
                    listener.onAdError(code, message);
                }
            }
        });
    }

}
