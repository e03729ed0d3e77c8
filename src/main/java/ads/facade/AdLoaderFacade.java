/*
 * Static entry points that turn an ad code and a few options into an AdSlot3 request, hand it to
 * the ad loaders (AdLoader, AdProvider, AdLoader2 or a CpuAdView) and translate their callbacks
 * into the caller's listener types. Video, interstitial and feed paths share one pattern: a null
 * loader is reported as a failure right away, and errors are retried through the same
 * RequestBuilder while canRetry() holds. Banner, splash and feed ads, and pop-window loaders, are
 * released from lifecycle observers on ON_DESTROY when the activity is a ComponentActivity. Pop
 * windows keep shared static state: loaderMap reuses loaders per activity class and code,
 * callbackMap holds each pending reporter until one result is delivered, and activityRegistry
 * makes sure each activity class gets only one cleanup observer.
 */
package ads.facade;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import sdk.ads.core.network.bean.AdSlot3;

import app.feed.MenuRepository;

import app.ad.feed.ActionRouter;
import app.ad.feed.AdShowListener;
import app.ad.feed.CheckinCallback;
import feed.DatabaseManager;
import feed.EventReporter;
import feed.JsCallback;
import app.ad.feed.NativeAdBinder;
import app.ad.feed.DelegatingAdListener;
import app.ad.feed.RequestBuilder;
import app.ad.feed.RewardBuilder;
import feed.RewardVideoListener;
import app.ad.feed.VideoShowInfoCallback;

import adcore.AdCallbacks;
import adcore.AdLoader;
import adcore.AdLoader2;
import adcore.AdProvider;
import adcore.BannerAd;
import adcore.FullScreenAdListener;
import adcore.RewardVideoAd;
import adcore.InterstitialPresenter;
import adcore.NativeAdInteraction;
import adcore.SplashPresenter;

import app.reward2.AdHelper;

import app.device2.ScreenHelper;
import app.device2.ScreenStatus;

import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * <p>
 * 隐藏SDK集成细节的门面类,对外提供简洁的广告加载接口。
 * <p>
 */
public class AdLoaderFacade {
    /**
     * Returned unchanged by getTag; nothing else in this class reads it.
     */
    private static final String TAG = "nqjcbab0";

    /**
     * Pop-window loaders keyed by activity class name followed by codeId, for example
     * "com.x.MainActivity" + "c1". A later loadPopWindow call from the same activity class with
     * the same code reuses the stored loader. Entries whose key starts with the class name are
     * released and removed when that activity is destroyed.
     */
    private static Map<String, AdLoader2> loaderMap = new HashMap<>();
    /**
     * Pending pop-window reporters keyed by codeId followed by content.hashCode(), for example
     * "c1" and hash 42 give "c142". Each entry is removed as soon as it delivers one result, so a
     * reporter fires at most once.
     */
    private static Map<String, EventReporter> callbackMap = new HashMap<>();
    /**
     * Activity class names that already have a loader-cleanup observer; the value is always "".
     * This keeps loadPopWindow from adding a second observer for the same class.
     */
    private static Map<String, String> activityRegistry = new HashMap<>();

    /**
     * Requests a banner as wide as the screen, with 0 as the height, and shows it in
     * containerView. A null banner is reported to the listener as error 404, and nothing is shown.
     */
    public static void showBanner(Activity activity, String codeId, ViewGroup containerView, BannerAd.BannerAdListener listener) {
        // 构建广告请求参数
        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(ScreenHelper.getScreenWidth(activity), 0)
                .userId(AdHelper.getDeviceToken())
                .build();

        // 通过底层 SDK 加载横幅广告
        final BannerAd banner = AdLoader.getInstance().loadBanner(adSlot, activity);
        if (banner == null) {
            if (listener != null) {
                listener.onError(404, "AppCompatBannerAdLoader is null");
            }
            return;
        }

        // 展示横幅广告，并在页面销毁时释放
        banner.show(containerView, listener);
        // Only a ComponentActivity exposes a Lifecycle. For a plain Activity no observer is added,
        // so this method never destroys the banner.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before destroying the banner, so it cannot
                        // fire again and no longer holds the banner reference.
                        source.getLifecycle().removeObserver(this);
                        banner.destroy();
                    }
                }
            });
        }
    }

    /*** 使用请求构建器加载全屏视频广告 */
    public static void loadFullScreenVideo(Activity activity, RequestBuilder requestBuilder, ActionRouter listener) {
        // Missing arguments are reported at once as onResponse(false, null), and no request is
        // built.
        if (activity == null || requestBuilder == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }
        String codeId = requestBuilder.getCode();

        // 根据请求构建器参数构建广告加载请求对象
        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .orientation(requestBuilder.isVertical()
                        ? AdSlot3.VIDEO_ORIENTATION_VERTICAL
                        : AdSlot3.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        // The preload flag picks which loader entry point is used. Both return null when no loader
        // is available, and that is handled just below.
        RewardVideoAd videoAdLoader = requestBuilder.isPreload()
                ? AdLoader.getInstance().loadFullScreenPreloaded(adSlot, activity)
                : AdLoader.getInstance().loadFullScreen(adSlot, activity);
        if (videoAdLoader == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }

        // 设置广告事件监听器
        videoAdLoader.show(new DatabaseManager(){

            @Override
            public void onAdShow(String adCode) {
                super.onAdShow(adCode);
                if (listener != null) {
                    // At show time a CheckinCallback gets onVideoShow() without the code, a
                    // VideoShowInfoCallback gets it with the code, and any other ActionRouter gets
                    // nothing.
                    if (listener instanceof CheckinCallback) {
                        ((CheckinCallback) listener).onVideoShow();
                    } else if (listener instanceof VideoShowInfoCallback) {
                        ((VideoShowInfoCallback) listener).onVideoShow(adCode);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                //播放栏点击回调
            }

            @Override
            public void onError(int error, String msg) {
                super.onError(error, msg);
                // A retry reloads with the same builder and listener after markRetried(), so the
                // retry budget is kept across calls. The listener hears about the failure only
                // when canRetry() is false.
                if (requestBuilder.canRetry()) {
                    requestBuilder.markRetried();
                    loadFullScreenVideo(activity, requestBuilder, listener);
                } else if (listener != null) {
                    listener.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (listener != null) {
                    // A skip reports only onVideoSkip; no onResponse is sent from this callback.
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onVideoComplete(String transId) {
                super.onVideoComplete(transId);
                if (listener != null) {
                    // Completion is the only success path here, and it passes the transaction id
                    // through.
                    listener.onResponse(true, transId);
                }
            }
        });
    }

    public static Map getActivityRegistry() {
        // Returns the shared static map itself, not a copy, so changes made by a caller affect the
        // cleanup bookkeeping in loadPopWindow.
        return activityRegistry;
    }

    public static void showPopWindow(Activity activity, String codeId, RewardBuilder builder, EventReporter callback) {
        // The builder must be non-null. Its toString() becomes the dialog content, and that
        // content's hashCode also forms part of the callbackMap key.
        loadPopWindow(activity, codeId, builder.getType(), builder.toString(), callback);
    }

    /**
     * Builds a JSON config, asks a new AdProvider to show the dialog, and maps dialog close to
     * success and a provider error to failure.
     */
    private static void showVideoDialog(
            final Activity activity,
            int mode, //1 带预告描述，2 带两行文本
            int adTye,
            String code,
            String preDesc, int number, String unit, //预告描述文本
            String button1, String button2,
            final ActionRouter listener) {

        // With no activity the dialog is skipped and the listener gets onResponse(false, null).
        if (activity == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }

        // The resulting shape is {"adConfig":{"time":3,"adType":..,"adCode":..}, then either
        // "textInfo" (mode 1) or "text1"/"text2" (mode 2), then "accountInfo":{"accountDesc":..}}.
        JsonObject dpInfo = new JsonObject();

        JsonObject adInfo = new JsonObject();
        adInfo.addProperty("time", 3);
        adInfo.addProperty("adType", adTye);
        adInfo.addProperty("adCode", code);
        dpInfo.add("adConfig", adInfo);

        // Any mode other than 1 or 2 sends only adConfig and accountInfo.
        if (mode == 1) {
            JsonObject time = new JsonObject();
            time.addProperty("preDesc", preDesc);
            time.addProperty("number", number);
            time.addProperty("unit", unit);
            dpInfo.add("textInfo", time);
        }

        if (mode == 2) {
            dpInfo.addProperty("text1", button1);
            dpInfo.addProperty("text2", button2);
        }

        JsonObject buttonInfo = new JsonObject();
        int balance = MenuRepository.getInstance().getCoinBalance();
        // Float division gives one decimal place: a balance of 25000 becomes "25000≈2.5元".
        // Locale.ENGLISH keeps the decimal separator a dot on every device locale.
        String content = String.format(Locale.ENGLISH, "%d≈%.1f元", balance, balance / 10000.0f);
        buttonInfo.addProperty("accountDesc", content);
        dpInfo.add("accountInfo", buttonInfo);

        // Each call creates its own provider, and both callbacks release it before notifying the
        // listener.
        final AdProvider provider = AdHelper.newProvider();
        provider.requestAd(
                activity,
                mode,
                dpInfo.toString(),
                new AdProvider.Callback() {
                    @Override
                    public void onDialogClose() {
                        provider.release();
                        if (listener != null) {
                            // Closing the dialog counts as success, with a null transaction id.
                            listener.onResponse(true, null);
                        }
                    }

                    @Override
                    public void onAdError(String msg) {
                        provider.release();
                        if (listener != null) {
                            listener.onResponse(false, null);
                        }
                    }
                }
        );
    }

    public static Map getCallbackMap() {
        // Returns the live pending-reporter map that loadPopWindow fills and drains.
        return callbackMap;
    }

    /**
     * 以 type 来加载feed广告。
     * if width == height == 0 ===> width = screenWidth - 76dp, height = width / 2.
     *
     * @param type       ad type
     * @param adLayout   container
     * @param autoRemove if true, remove ad after click
     * @param codeId     ad code
     * @param callback   adShow callback
     */
    public static void loadFeedAd(
            Activity activity,
            int type,
            ViewGroup adLayout,
            boolean autoRemove,
            String codeId,
            final QfqAdLoader.QfqFeedCallback callback) {
        // Passing 0 for width and height lets loadFeedInternal derive both from the screen width.
        loadFeedInternal(activity, type, adLayout, autoRemove, 0, 0, codeId, callback);
    }

    /**
     * 加载视频激励广告。
     */
    public static void loadRewardVideoById(Activity activity, String codeId, final ActionRouter listener) {
        // The builder carries only the code, so preload, orientation and retry behaviour all come
        // from the RequestBuilder defaults.
        RequestBuilder requestBuilder = new RequestBuilder().setCode(codeId);
        loadRewardedVideo(activity, requestBuilder, listener);
    }

    public static Map getLoaderMap() {
        // Returns the live loader map that loadPopWindow fills and its destroy observers empty.
        return loaderMap;
    }

    /**
     * 以指定宽高加载feed广告，点击后移除。
     *
     * @param activity activity
     * @param type     adType
     * @param root     adContainer
     * @param adCode   adCode
     * @param listener callback
     */
    public static void loadFeedAdSized(
            Activity activity,
            int type,
            ViewGroup root,
            int feedWidth,
            int feedHeight,
            String adCode,
            QfqAdLoader.QfqFeedCallback listener) {
        // Always removes the ad on click; a width or height of 0 or less is derived inside
        // loadFeedInternal.
        loadFeedInternal(activity, type, root, true, feedWidth, feedHeight, adCode, listener);
    }

    /**
     * 以 type, w==h==0 来加载feed广告。
     * width = screenWidth - 76dp.
     *
     * @param rootView     container
     * @param feedCallback feedCallback
     */
    public static void loadFeedAdSimple(Activity activity,
                                        int type,
                                        ViewGroup rootView,
                                        String codeId,
                                        final QfqAdLoader.QfqFeedCallback feedCallback) {
        // Both sizes are 0, which gives a width of screen width minus 76dp and a height of half
        // that width.
        loadFeedAdSized(activity, type, rootView, 0, 0, codeId, feedCallback);
    }

    /**
     * 按类型加载广告。
     */
    public static void loadAdByType(Activity activity, RequestBuilder builder, final ActionRouter listener) {
        // type === 5 ===> full screen ad
        if (builder.getAdType() == 5) {
            loadFullScreenVideo(activity, builder, listener);
        } else {
            // Every ad type other than 5, including 0, goes to the rewarded-video path.
            loadRewardedVideo(activity, builder, listener);
        }
    }

    /**
     * 加载并展示弹窗广告，带事件回调。
     * activity 销毁时销毁对应的 loader。
     *
     * @param activity activity
     * @param codeId   广告位
     * @param adType   广告类型
     * @param content  配置信息
     * @param reporter event callback.
     */
    public static void loadPopWindow(
            final Activity activity,
            String codeId,
            int adType,
            String content,
            final EventReporter reporter) {
        // Shows a configurable dialog through an AdLoader2. A non-empty codeId makes the loader
        // reusable per activity class; an empty one makes it a one-shot loader released when the
        // dialog closes.
        AdLoader2 loader;
        // The lookup uses the same className + codeId key under which loaders are stored below.
        if (!TextUtils.isEmpty(codeId) && loaderMap.containsKey(activity.getClass().getName() + codeId)) {
            loader = loaderMap.get(activity.getClass().getName() + codeId);
        } else {
            // An empty codeId always gets a fresh loader that is never stored in loaderMap.
            loader = AdHelper.createAdLoader();
        }

        if (!TextUtils.isEmpty(codeId)) {
            final String className = activity.getClass().getName();
            String key = className + codeId;
            // The first loader stored for a key stays in the map; a reused loader is simply put
            // back under its own key.
            if (!loaderMap.containsKey(key)) {
                loaderMap.put(key, loader);
            }

            // The class name is recorded only when an observer is actually added. For a plain
            // Activity nothing is recorded and its loaders stay in loaderMap.
            if (!activityRegistry.containsKey(className)) {
                if (activity instanceof ComponentActivity) {
                    activityRegistry.put(className, "");
                    ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                source.getLifecycle().removeObserver(this);
                                activityRegistry.remove(className);
                                // 销毁并移除该 activity 下的所有 loader
                                Iterator<Map.Entry<String, AdLoader2>> it = loaderMap.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<String, AdLoader2> entry = it.next();
                                    // Matching is by key prefix, so every code stored under this
                                    // activity class is released together.
                                    if (entry.getKey().startsWith(className)) {
                                        entry.getValue().release();
                                        it.remove();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
        // content must be non-null. A null codeId becomes the text "null" in the key, so all
        // code-less calls with equal content share one slot.
        String key = codeId + content.hashCode();
        // If a reporter is already pending for this key, the new one is not stored, and the
        // earlier reporter receives the result.
        if (reporter != null && !callbackMap.containsKey(key)) {
            callbackMap.put(key, reporter);
        }
        // loader is assigned in two branches, so this final copy is what the anonymous callback
        // can capture.
        final AdLoader2 loaderRef = loader;
        loader.load(activity, adType, content, new AdLoader2.DialogCallback() {

            @Override
            public void onVerifyResult(String dialogType, String message) {
                // The dialog type is reported before the reporter is notified. A null or empty
                // message is delivered as "", and the entry is then removed.
                AdHelper.reportEvent(dialogType);
                if (callbackMap.containsKey(key)) {
                    callbackMap.get(key).onResult(TextUtils.isEmpty(message) ? "" : message);
                    callbackMap.remove(key);
                }
            }

            @Override
            public void onDialogClose() {
                // If a verify result was already delivered, the entry is gone and closing does not
                // notify the reporter a second time.
                if (callbackMap.containsKey(key)) {
                    callbackMap.get(key).onResult("");
                    callbackMap.remove(key);
                }
                // Only one-shot loaders are released here; coded loaders stay cached until their
                // activity is destroyed.
                if (TextUtils.isEmpty(codeId) && loaderRef != null) {
                    loaderRef.release();
                }
            }
        });
    }

    /**
     * Fills in missing sizes and the ad code, loads a native ad and binds it into adLayout when it
     * shows. A finishing activity returns without any callback.
     */
    public static void loadFeedInternal(
            Activity activity,
            int type,
            ViewGroup adLayout,
            boolean autoRemove,
            int feedWidth,
            int feedHeight,
            String adCode,
            final QfqAdLoader.QfqFeedCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A width of 0 or less becomes screen width minus dpToPx(76). If the screen is 1080 and
        // dpToPx returns 228, the width is 852.
        if (feedWidth <= 0) {
            feedWidth = ScreenHelper.getScreenWidth(activity) - ScreenHelper.dpToPx(activity, 76f);
        }

        if (feedHeight <= 0) {
            // Integer division: a width of 852 gives a height of 426, and an odd width such as 853
            // also gives 426.
            feedHeight = feedWidth / 2;
        }

        // With no code, the activity's simple class name, for example "MainActivity", is used as
        // the ad code.
        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }

        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(feedWidth, feedHeight)
                .userId(AdHelper.getDeviceToken())
                .build();
        // 加载Feed广告
        final NativeAdInteraction nativeAd = AdLoader.getInstance().loadNativeAd(adSlot, activity);
        // A missing loader is reported as error 404, "no adloader", and no listener is set.
        if (nativeAd == null) {
            if (callback != null) {
                callback.onAdError(404, "no adloader");
            }
            return;
        }

        nativeAd.setAdListener(new NativeAdInteraction.NativeAdListener() {
            // The shown ad is cast to TTFeedAd for binding, so it must be that type. A hidden
            // container is made visible first, and the callback runs only after binding.
            @Override
            public <T> void onAdShow(T ad) {
                // handle the case that container is gone
                if (adLayout.getVisibility() != View.VISIBLE) {
                    adLayout.setVisibility(View.VISIBLE);
                }
                NativeAdBinder.bindNativeAd(activity, type, adLayout, (TTFeedAd) ad, nativeAd, callback);
                callback.onAdShow();
                // A QfqNativeFeedCallback receives the raw ad in addition to the plain onAdShow
                // above.
                if (callback instanceof QfqAdLoader.QfqNativeFeedCallback){
                    ((QfqAdLoader.QfqNativeFeedCallback)callback).onAdShow(ad);
                }
            }

            @Override
            public void onAdClicked() {
                // With autoRemove set, the bound ad views are cleared on the first click.
                if (autoRemove) {
                    adLayout.removeAllViews();
                }
                // notify javascript callback
                if (callback instanceof JsCallback) {
                    ((JsCallback) callback).notifyClick();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Native errors go straight to the callback, with no retry.
                callback.onAdError(errorCode, errorMsg);
            }
        });
        // Called right after the listener is attached, before any ad event can arrive.
        ScreenStatus.releaseView(adLayout);
    }

    public static void loadFullInteraction(Activity activity, RequestBuilder requestBuilder,
                                           IAdCallback.IInteractionAdCallback listener) {
        // Same guard as the video paths. This interstitial request sets a fixed 1080x1920 size and
        // no orientation.
        if (activity == null || requestBuilder == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }
        String codeId = requestBuilder.getCode();

        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .build();
        FullScreenAdListener interactionAd = AdLoader.getInstance().loadFullInteraction(adSlot, activity);
        if (interactionAd == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }

        // Close counts as success with its transaction id, and any error counts as failure. Unlike
        // the video and interstitial loaders, this path never retries.
        FullScreenAdListener.AdCallback interactionListener = new FullScreenAdListener.AdCallback() {
            @Override
            public void onAdShow(String adCode) {
                if (listener != null) {
                    listener.onAdShow(adCode);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResponse(false, null);
                }
            }

            @Override
            public void onSkip() {
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onClose(String transId) {
                if (listener != null) {
                    listener.onResponse(true, transId);
                }
            }
        };

        // The builder's extras are handed to the show call together with the callback.
        interactionAd.show(interactionListener, requestBuilder.getExtras());
    }

    public static void loadInteractionInternal(
            Activity activity,
            int mediaType,
            RequestBuilder requestBuilder,
            InterstitialPresenter.InterstitialAdListener listener) {
        // requestBuilder is dereferenced with no null check, so it must be non-null. The slot
        // carries only the code and the interaction type, with no size or user id.
        String codeId = requestBuilder.getCode();
        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .interactionType(mediaType)
                .build();
        InterstitialPresenter interstitialAd;
        if (requestBuilder.isPreload()) {
            interstitialAd = AdLoader.getInstance().loadInteractionPreloaded(adSlot, activity);
        } else {
            interstitialAd = AdLoader.getInstance().loadInteraction(adSlot, activity);
        }
        // A missing loader is reported as error 404, "no adloader", and no listener is set.
        if (interstitialAd == null) {
            if (listener != null) {
                listener.onError(404, "no adloader");
            }
            return;
        }

        interstitialAd.setListener(new InterstitialPresenter.InterstitialAdListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Retries reuse the same builder, after markRetried(), and the same listener. The
                // caller sees the error only once retries are exhausted.
                if (requestBuilder.canRetry()) {
                    requestBuilder.markRetried();
                    loadInteractionInternal(activity, mediaType, requestBuilder, listener);
                } else if (listener != null) {
                    listener.onError(errCode, errMsg);
                }
            }
        });
    }

    public static void showInteractionAd(Activity activity, int mediaType, String codeId, boolean isVideoAd) {
        // Every callback is empty, so the caller learns nothing about show, click, dismiss or
        // error.
        loadInteractionAd(activity, mediaType, codeId, isVideoAd, new InterstitialPresenter.InterstitialAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onError(int errCode, String errMSg) {
            }
        });
    }

    public static void loadInteractionAd(
            Activity activity,
            int mediaType,
            String codeId, boolean openDirectly,
            InterstitialPresenter.InterstitialAdListener listener) {
        //codeId 是广告位
        if (openDirectly) {
            // When opening directly, the landing page is opened and the listener is never called.
            AdHelper.openLandingPage(activity, mediaType, codeId);
        } else {
            // A fresh builder holds only the code, so preload and retry follow the RequestBuilder
            // defaults.
            RequestBuilder builder = new RequestBuilder().setCode(codeId);
            loadInteractionInternal(activity, mediaType, builder, listener);
        }
    }

    /**
     * 以指定高度来加载feed广告，点击后移除。
     *
     * @param type       ad type
     * @param rootWidget container
     * @param adHeight   ad height
     * @param callback   adShow callback
     */
    public static void loadFeedAdAt(Activity activity,
                                    int type,
                                    ViewGroup rootWidget,
                                    int adHeight,
                                    String codeId,
                                    final QfqAdLoader.QfqFeedCallback callback) {
        // Width 0 is derived from the screen; the given height is kept when it is positive, and
        // the ad is removed on click.
        loadFeedAdSized(activity, type, rootWidget, 0, adHeight, codeId, callback);
    }

    /**
     * 加载激励视频广告。
     */
    public static void loadRewardedVideo(Activity activity, RequestBuilder builder, final ActionRouter listener) {
        // Missing arguments are reported as onResponse(false, null) before any loading.
        if (activity == null || builder == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }
        String codeId = builder.getCode();

        // The orientation value comes straight from the builder, whereas loadFullScreenVideo maps
        // isVertical() to an AdSlot3 constant.
        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .orientation(builder.getOrientation())
                .build();
        RewardVideoAd videoAd;
        // A preload builder uses loadRewardVideo, and any other builder uses loadRewardVideoNow.
        if (builder.isPreload()) {
            videoAd = AdLoader.getInstance().loadRewardVideo(adSlot, activity);
        } else {
            videoAd = AdLoader.getInstance().loadRewardVideoNow(adSlot, activity);
        }
        if (videoAd == null) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }
        RewardVideoListener videoListener = new RewardVideoListener() {
            @Override
            public void onAdShow(String adCode) {
                super.onAdShow(adCode);
                if (listener != null) {
                    if (listener instanceof CheckinCallback) {
                        ((CheckinCallback) listener).onVideoShow();
                    } else if (listener instanceof VideoShowInfoCallback) {
                        ((VideoShowInfoCallback) listener).onVideoShow(adCode);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // The retry recurses with the same builder after clearState(null, null). The
                // listener sees failure only once canRetry() returns false.
                if (builder.canRetry()) {
                    builder.clearState(null, null);
                    loadRewardedVideo(activity, builder, listener);
                } else if (listener != null) {
                    listener.onResponse(false, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();

                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();

            }

            @Override
            public void onVideoComplete(String transID) {
                super.onVideoComplete(transID);
                if (listener != null) {
                    listener.onResponse(true, transID);
                }
            }

            @Override
            public void onPlayError(int errorCode, String errorMsg) {
                // A playback error reports failure straight away and is not retried, unlike
                // onError.
                super.onPlayError(errorCode, errorMsg);
                // notify play error
                if (listener != null) {
                    listener.onResponse(false, null);
                }
            }
        };

        // do the show task
        videoAd.show(videoListener, builder.getExtras());
    }

    public static void showPopWindowSimple(Activity activity, RewardBuilder builder) {
        // A null code and a null reporter make this a one-shot dialog: no reporter is stored, and
        // the loader is released on close.
        showPopWindow(activity, null, builder, null);
    }

    /**
     * 加载开屏广告
     *
     * @param activity       活动界面
     * @param containerLayout 显示容器
     * @param codeId        广告代码
     * @param callback      开屏广告回调接口
     */
    public static void loadSplash(Activity activity, ViewGroup containerLayout, String codeId, final QfqAdLoader.QfqSplashGoCallback callback) {
        // 构造开屏广告加载参数
        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .build();
        // 加载开屏广告
        final SplashPresenter splashPresenter = AdLoader.getInstance().loadSplash(adSlot, activity);
        // A missing presenter is reported through onError() only, and no observer is registered.
        if (splashPresenter == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // Once the presenter exists, callback must be non-null, because each method below calls it
        // without a check. The skip, timeout and close events all end in onClose().
        splashPresenter.showSplash(containerLayout, new SplashPresenter.SplashCallback() {
            @Override
            public void onAdShow(String s, String s1) {
                // The caller receives codeId in place of the first value the presenter reports;
                // the second value passes through unchanged.
                callback.onAdShow(codeId, s1);
            }

            @Override
            public void onAdClicked() {
                callback.onClick();
            }

            @Override
            public void onAdClose() {
                callback.onClose();
            }

            @Override
            public void onError(int i, String s) {
                callback.onError();
            }

            @Override
            public void onSkip() {
                callback.onClose();
            }

            @Override
            public void onTimeout() {
                callback.onClose();
            }
        });

        // The presenter is destroyed on ON_DESTROY only for a ComponentActivity; a plain Activity
        // gets no automatic destroy.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        splashPresenter.destroy();
                    }
                }
            });
        }
    }

    public static void preloadSplash(Activity activity, String codeId, boolean isSupport) {
        // Only the preloader is touched here: nothing is shown, and there is no callback.
        AdLoader.getPreloader().preloadSplash(activity, codeId, true);
    }

    /**
     * type == 5 时加载全屏视频，否则加载激励视频。
     */
    public static void loadVideoByType(Activity activity, int adType, String codeId, ActionRouter listener) {
        // adType 5 selects the full-screen video, and any other value the rewarded video, both
        // built from the code alone.
        loadAdByMode(activity, adType == 5, codeId, listener);
    }

    public static String getTag() {
        // Returns the fixed TAG constant.
        return TAG;
    }

    /**
     * 展示双行文本弹窗
     *
     * @param mediaType 广告类型
     * @param codeId    广告位
     * @param title     弹窗标题
     * @param subTitle  弹窗副标题
     * @param listener  回调接口
     */
    public static void showSubTitleDialog(Activity activity, int mediaType, String codeId, String title, String subTitle, final ActionRouter listener) {
        // Mode 2: title and subTitle become text1 and text2, and the pre-description fields stay
        // empty.
        showVideoDialog(activity, 2, mediaType, codeId, null, 0, null, title, subTitle, listener);
    }

    public static void showPreDescDialog(Activity activity, int mediaType,
                                         String codeId, String mediaTrack, int times, String unit, final ActionRouter listener) {
        // Mode 1: mediaTrack, times and unit fill textInfo as preDesc, number and unit.
        showVideoDialog(activity, 1, mediaType, codeId, mediaTrack, times, unit, null, null, listener);
    }

    /**
     * 加载内容流广告。
     *
     * @param activity   activity
     * @param motherView 展示容器
     * @param codeId     用于获取请求参数
     * @param channelId  内容频道
     * @param callback   加载完成 或者 加载失败后的回调接口
     */
    public static void loadCpuWebAd(
            Activity activity,
            ViewGroup motherView,
            String codeId,
            int channelId,
            QfqAdLoader.QfqCpuAdCallback callback) {

        // A new random UUID on every call; once its dashes are removed the first 16 hex characters
        // become the user id, so each view gets a different id.
        String cpuKey = UUID.randomUUID().toString();
        String userId = cpuKey.replace("-", "").substring(0, 16);//取 16 位作为 userId

        //字体使用常规大小，并设置自定义 userId
        CPUWebAdRequestParam builder = new CPUWebAdRequestParam
                .Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setCustomUserId(userId)
                .build();
        // Of the view's events, only impressions and data-load errors reach the callback; the
        // others have empty bodies.
        CpuAdView view = new CpuAdView(activity, codeId, channelId, builder, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdImpression(String msg) {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onContentImpression(String msg) {
            }

            @Override
            public void onLpContentStatus(Map<String, Object> data) {
                if (data != null) {

                    Object type = data.get("type");
                    Object contentId = data.get("contentId");
                    Object act = data.get("act");
                    Object vduration = data.get("vduration");
                    Object vprogress = data.get("vprogress");
                    Object webContentH = data.get("webContentH");
                    Object webScroolY = data.get("webScroolY");

                    StringBuilder temp = new StringBuilder();
                    if (type instanceof String) {
                        temp.append("type = ").append(type);
                    }
                    if (contentId instanceof String) {
                        temp.append(",contentId = ").append(contentId);
                    }
                    if (act instanceof String) {
                        temp.append(",act =  ").append(act);
                    }
                    if (vduration instanceof Integer) {
                        temp.append(",vduration =  ").append(vduration);
                    }
                    if (vprogress instanceof Integer) {
                        temp.append(",vprogress = ").append(vprogress);
                    }
                    if (webContentH instanceof Integer) {
                        temp.append(", webContentH = ").append(webContentH);
                    }
                    if (webScroolY instanceof Integer) {
                        temp.append(",webScroolY = ").append(webScroolY);
                    }
                }
            }

            @Override
            public void loadDataError(String msg) {
                if (callback != null) {
                    // Load errors always report code 0 along with the view's message.
                    callback.onAdError(0, msg);
                }
            }
        });
        // 请求广告
        view.requestData();
        // 添加到容器布局
        motherView.removeAllViews();
        // Clearing the container first means it holds only this view. The data request was started
        // before the view was attached.
        motherView.addView(view);
    }

    /*** 根据广告类型加载视频广告：true 为全屏视频，false 为激励视频 */
    public static void loadAdByMode(Activity activity, boolean isFullScreen, String codeId, final ActionRouter extraInfo) {
        if (isFullScreen) {
            // Both branches build a fresh RequestBuilder that holds only the code.
            loadFullScreenVideoById(activity, codeId, extraInfo);
        } else {
            loadRewardVideoById(activity, codeId, extraInfo);
        }
    }

    /**
     * 以指定高度来加载feed广告。
     * width = screenWidth - 76dp.
     *
     * @param root     container
     * @param type     ad type
     * @param adHeight ad height
     * @param callback feedCallback
     */
    public static void loadFeedAdWithIndex(
            Activity activity,
            int type,
            ViewGroup root,
            boolean isDestroy,
            int adHeight,
            String codeId,
            final QfqAdLoader.QfqFeedCallback callback) {
        // isDestroy is passed as autoRemove, so true clears the container when the ad is clicked.
        loadFeedInternal(activity, type, root, isDestroy, 0, adHeight, codeId, callback);
    }

    /** Feed ad of an ad code in a container (loadFeed with a builder of that container and code). */
    public static void loadFeedById(Activity activity, ViewGroup container, String codeId, AdShowListener listener) {
        // Builds a RequestBuilder with the container and code and leaves every other option at its
        // default.
        loadFeed(activity, new RequestBuilder().setContainer(container).setCode(codeId), listener);
    }

    /** 使用请求构建器加载 feed 广告 */
    public static void loadFeed(Activity activity, RequestBuilder rb, AdShowListener extraInfo) {
        // A null builder, null container or finishing activity returns silently, without notifying
        // the listener.
        final ViewGroup container = rb == null ? null : rb.getContainer();
        if (activity == null || activity.isFinishing() || container == null) {
            return;
        }
        String codeId = rb.getCode();
        // With no code, the activity's simple class name becomes the ad code.
        if (TextUtils.isEmpty(codeId)) {
            codeId = activity.getClass().getSimpleName();
        }
        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(ScreenHelper.getScreenWidth(activity) - ScreenHelper.dpToPx(activity, 76f), 0)
                .userId(AdHelper.getDeviceToken())
                .build();
        // The preload flag picks which loader entry point is used, and either one may return null.
        final AdCallbacks feedInteraction = rb.isPreload()
                ? AdLoader.getInstance().loadFeedPreloaded(adSlot, activity)
                : AdLoader.getInstance().loadFeed(adSlot, activity);
        // The retry wrapper is built before the null check, so a missing loader also goes through
        // the retry logic in onError before the listener sees the error.
        DelegatingAdListener repeatableListener = new DelegatingAdListener(extraInfo) {

            @Override
            public void onError(int error, String msg) {
                if (rb.canRetry()) {
                    rb.markRetried();
                    loadFeed(activity, rb, extraInfo);
                } else {
                    super.onError(error, msg);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // if need remove
                if (rb.shouldRemoveOnClick()) {
                    container.removeAllViews();
                }
            }
        };
        if (feedInteraction == null) {
            // Error 404 goes through the wrapper, so with retries left this call loads again.
            repeatableListener.onError(404, "AppCompatFeedAdLoader is null");
            return;
        }
        feedInteraction.show(container, repeatableListener, rb.getExtras());
        // releaseView runs after show has been handed the container.
        ScreenStatus.releaseView(container);
        // Each successful call adds its own observer, so every feed shown, including one shown by
        // a retry, is destroyed on ON_DESTROY.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        feedInteraction.destroy();
                    }
                }
            });
        }
    }

    /** 加载全屏视频广告（等同于 loadFullScreenVideo）*/
    public static void loadFullScreenVideoById(Activity activity, String codeId, final ActionRouter listener) {
        // Uses a fresh builder holding only the code, with every other option left at its
        // RequestBuilder default.
        loadFullScreenVideo(activity, new RequestBuilder().setCode(codeId), listener);
    }

    /**
     * 使用默认频道加载内容流。
     *
     * @param activity   activity
     * @param fatherView 父布局
     * @param codeId     codeId
     * @param callback   callback
     */
    public static void loadCpuWebAdSized(
            Activity activity,
            ViewGroup fatherView,
            String codeId,
            QfqAdLoader.QfqCpuAdCallback callback) {
        // The channel is fixed at 1022; every other setting matches loadCpuWebAd.
        loadCpuWebAd(activity, fatherView, codeId, 1022, callback);
    }

    /** 在指定容器中加载 feed 广告 */
    public static void loadFeedInto(Activity activity, ViewGroup container, String codeId, AdShowListener listener) {
        // Same request as loadFeedById: a new builder carrying only the container and code.
        RequestBuilder requestBuilder = new RequestBuilder();
        loadFeed(activity, requestBuilder.setContainer(container).setCode(codeId), listener);
    }
}
