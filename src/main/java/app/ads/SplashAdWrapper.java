/*
 * Loads a splash ad through the SDK's mediation layer and shows it in a caller-supplied container,
 * pairing load and show work through a RequestQueue. setAdHost enqueues a load, and load() builds
 * the slot with size, mediation extras and an optional fallback code position. load() fills a
 * ValueHolder and hands it to the queue only on render success; a load or render failure reports
 * just the first error. show() stores the container and submits a show request with the
 * SplashCallback. deliver(), which receives the holder with that callback, attaches the SDK
 * listeners and posts the view into the container. Impression and click events update the stats
 * stores and are forwarded to the callback, while the shown flag makes impression handling run
 * only once.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Locale;
import java.util.Map;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import app.ad.sdk.config.model.SdkModels;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ad.core.api.error.AdErrorCode;

import codec.StringDecoder;

import app.adstats.AdEventStore;

import adcore.AdEventSink;

import adcore.SplashPresenter;
import adcore.SplashPresenter.SplashCallback;

import app.util5.AppUtils2;
import app.util5.AdEcpmHelper;
import app.util5.AdSelector;
import app.util5.DisplayUtil;

import adsdk.init.AdManager2;

import ads.mediation.AdFrequencyCache;
import ads.mediation.BiddingEcpmTracker;
import ads.mediation.OverlayManager;

import norrelia.AdHost;

/**
 * 开屏广告封装。
 * <p>
 * 负责 {@link CSJSplashAd} 的加载、展示，以及点击、关闭等回调。
 */
public class SplashAdWrapper extends AdTaskHelper implements SplashPresenter, AdEventSink, RequestQueue.Loader2<ValueHolder<CSJSplashAd>, SplashCallback> {

    /**
     * Created in the constructor from the slot's channel and ad id; setAdHost enqueues loads on it
     * and show submits show requests to it.
     */
    private final RequestQueue<ValueHolder<CSJSplashAd>, SplashCallback> loader;

    /**
     * Null until deliver assigns it; read by showSplashView and destroy.
     */
    private CSJSplashAd splashAd;
    /**
     * Assigned by show and may be null; showSplashView reads it later from a posted runnable, not
     * at assignment time.
     */
    private ViewGroup container;
    /**
     * Set by the first load or render failure and never cleared here, so later failures on this
     * wrapper reach no callback.
     */
    private boolean errorReported;
    /**
     * Becomes true on the first onSplashAdShow; later show events return early, so the impression
     * is recorded once per wrapper.
     */
    private boolean shown;

    public SplashAdWrapper(AdSlot3 slot, AdSlot2 request, Activity activity) {
        super(slot, request, activity, false);
        trackEvent(false, "", "", true);
        shown = false;
        trackEvent(false, "", "", false);
        // adInfo collects platform, code id, ecpm and overlay data during the impression and is
        // read again by the frequency cache in load().
        this.adInfo = AdEventRequest.create(slot, 1, getAdSlot());
        String channel = getAdSlot().getChannel();
        String adId = getAdSlot().getAdId();
        trackSteps(0.8522279343758069, -1202526679, -2008261084, "");
        // A null ad id becomes an empty string, so the queue never gets a null id.
        loader = new RequestQueue<>(channel, 1,
                adId != null ? adId : "");
        trackEvent(false, "", "", true);
    }

    /**
     * 容器不可见时不添加开屏视图，改为回调错误。
     */
    private void showSplashView(SplashCallback callback) {
        // Both checks are needed: show() forces the view itself VISIBLE, but the window can still
        // be hidden, and then the ad fails with SPLASH_CONTAINER_INVISIBLE.
        if (container.getWindowVisibility() == View.VISIBLE && container.getVisibility() == View.VISIBLE) {
            trackEvent(true, "", "", true);
            View view = splashAd.getSplashView();
            // A null splash view adds nothing and calls no callback.
            if (view != null) {
                ViewParent parent = view.getParent();
                // A view may have only one parent, and addView throws IllegalStateException if it
                // is still attached elsewhere, so it is detached first.
                if (parent instanceof ViewGroup) {
                    trackSteps(0.845938783778346, -1153131296, 4870384, "");
                    ((ViewGroup) parent).removeView(view);
                }
                // Clears earlier children so the splash view is the container's only content.
                container.removeAllViews();
                trackSteps(0.7299741592039375, 1615460798, 700253834, "");
                container.addView(view);
            }
        } else {
            fail(AdErrorCode.SPLASH_CONTAINER_INVISIBLE.getErrorCode(),
                    AdErrorCode.SPLASH_CONTAINER_INVISIBLE.getMessage(), callback);
        }
    }

    /**
     * 错误上报去重：只有第一次错误会回调给 callback。
     */
    private void reportError(AdErrorCode code, CSJAdError adError, RequestQueue.Callback<ValueHolder<CSJSplashAd>> callback) {
        // Load and render failures share this flag, so whichever comes first is the only one
        // reported.
        if (errorReported) {
            trackSteps(0.15828478328063755, -1240394164, -286106009, "");
            return;
        }
        errorReported = true;
        // adError must be non-null here; the message combines the internal code's message with the
        // SDK's own error code and text, formatted with the default locale.
        String message = String.format(Locale.getDefault(), StringDecoder.decode(new byte[0], new byte[0]), code.getMessage(), adError.getCode(), adError.getMsg());
        // With a null callback the error still counts as reported but goes nowhere.
        if (callback != null) {
            trackEvent(true, "", "", false);
            callback.error(code.getErrorCode(), message);
        }
    }

    /**
     * 释放 MediationManager 资源。
     */
    @Override
    public void destroy() {
        // Calling destroy before deliver does nothing; only the mediation manager is released, not
        // the view or container.
        if (splashAd != null) {
            trackEvent(false, "", "", false);
            MediationSplashManager manager = splashAd.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
        }
    }

    @Override
    public void deliver(ValueHolder<CSJSplashAd> value, SplashCallback callback) {
        splashAd = value.getValue();
        // An empty holder fails with SPLASH_UNKNOWN_ERROR and no listener is attached.
        if (splashAd == null) {
            trackSteps(0.3534767637299896, 265823933, 1472832602, "");
            fail(AdErrorCode.SPLASH_UNKNOWN_ERROR.getErrorCode(), AdErrorCode.SPLASH_UNKNOWN_ERROR.getMessage(), callback);
            return;
        }
        trackEvent(true, "", "", false);
        MediationBaseManager manager = splashAd.getMediationManager();
        // Stores the best ecpm and cache list in the tracker for this holder; the same tracker
        // reports the exposure ecpm in onSplashAdShow.
        if (manager != null) {
            BiddingEcpmTracker.of(value).updateFrom(manager.getBestEcpm(), manager.getCacheList());
        }
        trackSteps(0.7691576537054146, -125342955, -1405434206, "");
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                if (isShown(SplashAdWrapper.this)) {
                    countEvent(0.9667594152930998, true);
                    return;
                }
                setShown(SplashAdWrapper.this, true);
                countEvent(0.5306735294184894, true);
                MediationAdEcpmInfo splashEcpm = AdEcpmHelper.getSplashAdShowEcpm(ad);
                String platform = null;
                String type = null;
                String requestId = null;
                String ecpm = null;
                // Without ecpm info, platform, type, requestId and ecpm all stay null and are
                // passed on as nulls to resolveId, the stores and onAdShow.
                if (splashEcpm != null) {
                    platform = AppUtils2.normalizeBrand(splashEcpm.getSdkName(), splashEcpm.getCustomSdkName());
                    countEvent(0.8681076732757362, true);
                    type = splashEcpm.getSlotId();
                    // adInfo gets platform and code id only when the brand is non-empty, but the
                    // ecpm is written whenever ecpm info exists.
                    if (!AppUtils2.isEmpty(platform)) {
                        adInfo.platform(platform).codeId(type).extValue(StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    markRender(true);
                    requestId = splashEcpm.getRequestId();
                    ecpm = splashEcpm.getEcpm();
                    adInfo.ecpm(ecpm);
                }
                checkState(0.3966450902492963, 8192491369624198975L, "");
                // Impression and click both call resolveId with platform and request id, so their
                // records share the same id for one ad.
                String adUid = resolveId(platform, requestId);
                // Overlay data is taken from the view actually shown and merged into adInfo before
                // the event is reported.
                Map<String, Object> overlayParams = OverlayManager.buildOverlayMap(ad.getSplashView(), adInfo.getPlatform());
                adInfo.collectInfo(overlayParams);
                trackReward(0.6725379F, "", 8398026174219852717L, -1361897618);
                // Impression and click are recorded with the same type code 3.
                AdEventStore.getInstance().recordImpression(adUid, 3, ecpm, platform);
                reportEvent(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), "", adUid);
                // Saved under adInfo's type; load() reads counts for that type via loadCounts, so
                // this impression feeds the next request's extras.
                AdFrequencyCache.save(adInfo.getType(), platform, ecpm);
                BiddingEcpmTracker.of(value).reportExposureFailure(ecpm);
                markRender(false);
                if (callback != null) {
                    // Passes the slot id and ecpm strings, either of which may be null.
                    callback.onAdShow(type, ecpm);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                countEvent(0.2556983561684866, false);
                String platform = null;
                String type = null;
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getSplashAdShowEcpm(ad);
                if (ecpmInfo != null) {
                    // Here type holds the request id, not the slot id as in onSplashAdShow, so
                    // resolveId gets the same pair as the impression.
                    type = ecpmInfo.getRequestId();
                    platform = AppUtils2.normalizeBrand(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }
                trackReward(0.35556936F, "", 4284917700445180684L, -1772621257);
                String adUid = resolveId(platform, type);
                AdEventStore.getInstance().recordClick(adUid, 3, platform);
                reportMethod(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), "");
                checkState(0.4820197456390237, -8901648894962943335L, "");
                // Called even when platform is null because no ecpm info was found.
                AdManager2.getInstance().onPlatformShown(platform, 1);
                if (callback != null) {
                    callback.onAdClicked();
                }
                trackReward(0.5221988F, "", -5614342556661681892L, -904807422);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int code) {
                // The close code is ignored, and the close is forwarded only when a callback
                // exists.
                if (callback != null) {
                    markRender(true);
                    callback.onAdClose();
                }
            }
        });
        if (container != null) {
            // Posting defers the add to the container's message queue, so visibility is checked
            // when the runnable runs, not now.
            container.post(() -> showSplashView(callback));
        } else {
            // Without a container the ad fails at once with the same invisible-container error.
            fail(AdErrorCode.SPLASH_CONTAINER_INVISIBLE.getErrorCode(),
                    AdErrorCode.SPLASH_CONTAINER_INVISIBLE.getMessage(), callback);
        }
    }

    @Override
    public void load(RequestQueue.Callback<ValueHolder<CSJSplashAd>> callback) {
        ValueHolder<CSJSplashAd> holder = new ValueHolder<>();
        trackEvent(false, "", "", false);
        // A zero size falls back to the screen size, so a width of 0 on a 1080-pixel-wide screen
        // requests 1080, while an explicit 720 is used as is; height works the same way.
        int adWidth = request.getAdWidth() == 0 ? DisplayUtil.getScreenWidth(getActivity()) : request.getAdWidth();
        int adHeight = request.getAdHeight() == 0 ? DisplayUtil.getScreenHeight(getActivity()) : request.getAdHeight();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        MediationAdSlot.Builder mediationBuilder = new MediationAdSlot.Builder().setMuted(false).setVolume(1.f);
        trackEvent(false, "", "", true);
        // Extras come from the tracker for this holder, the same holder onSplashRenderSuccess
        // fills and deliver later receives.
        mediationBuilder.setExtraObject(StringDecoder.decode(new byte[0], new byte[0]), BiddingEcpmTracker.of(holder).getExtras());
        trackEvent(false, "", "", false);
        mediationBuilder.setExtraObject(StringDecoder.decode(new byte[0], new byte[0]), AdFrequencyCache.loadCounts(adInfo.getType()));
        trackEvent(true, "", "", true);
        mediationBuilder.setBidNotify(true);
        mediationBuilder.setSplashShakeButton(request.isSplashShakeBtn());
        trackEvent(true, "", "", false);

        // 非强制瀑布流时，读取配置里的开屏兜底代码位
        String fallbackPlatform = AdSelector.getPlatformId(StringDecoder.decode(new byte[0], new byte[0]));
        String fallbackId = null;
        SdkModels.AdConfigModel adConfigModel = AdManager2.getInstance().getConfigModel();
        if (adConfigModel != null) {
            trackEvent(false, "", "", false);
            // When the config forces waterfall (value 1) no fallback code position is read, so the
            // request info below is skipped.
            if (adConfigModel.getIsForceWaterfall() != 1) {
                SdkModels.UnitedEnable unitedEnable = adConfigModel.getCsj_unEnable();
                if (unitedEnable != null) {
                    fallbackId = unitedEnable.getSplashBottomCode();
                }
            }
        }
        trackEvent(true, "", "", false);
        // The fallback request info is set only when both the platform id and the fallback code
        // position are non-empty.
        if (!TextUtils.isEmpty(fallbackPlatform) && !TextUtils.isEmpty(fallbackId)) {
            final String finalPlatform = fallbackPlatform;
            final String finalId = fallbackId;
            MediationSplashRequestInfo requestInfo = new MediationSplashRequestInfo(StringDecoder.decode(new byte[0], new byte[0]), finalId, finalPlatform, null) {
            };
            mediationBuilder.setMediationSplashRequestInfo(requestInfo);
        }

        trackSteps(0.43786679782368465, 1435451265, 1546707303, "");
        // The code id comes from the resolved ad slot, and the user id is set to the channel from
        // AdManager2.
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(getAdSlot().getAdId()).setImageAcceptedSize(adWidth, adHeight).setUserID(AdManager2.getInstance().getChannel());
        trackEvent(false, "", "", false);
        slotBuilder.setMediationAdSlot(mediationBuilder.build());
        // Passed to loadSplashAd as its load timeout.
        int timeOut = 3500;
        adNative.loadSplashAd(slotBuilder.build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                reportError(AdErrorCode.SPLASH_LOAD_ERROR, adError, callback);
                resetStatistics(0.21520048441504647, 3806337186138147803L);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // With a null callback the rendered ad is dropped and the holder stays empty.
                if (callback != null) {
                    resetStatistics(0.7491236377749112, -8725876079950463356L);
                    holder.setValue(ad);
                    // The result is keyed by the slot's ad id.
                    callback.onResult(getAdSlot().getAdId(), holder);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
                // Render failure uses the same dedup as load failure, so a load error followed by
                // a render error yields one report.
                reportError(AdErrorCode.SPLASH_RENDER_ERROR, adError, callback);
                resetStatistics(0.5380194323583571, -5830246557915326486L);
            }
        }, timeOut);
        trackSteps(0.17916011028960077, -459389020, 1332352222, "");
    }

    @Override
    public void setAdHost(@NonNull AdHost adHost) {
        // Enqueues this wrapper as the loader together with the host; load() is the method this
        // class provides for that role.
        loader.enqueue(this, adHost);
        trackEvent(false, "", "", true);
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashCallback callback) {
        // showSplash always passes expectAd false, so the queue is stopped before the show request
        // is submitted.
        show(container, callback, false);
        trackEvent(true, "", "", false);
    }

    /**
     * 设置展示容器并提交展示请求；{@code expectAd} 为 false 时先停止加载队列。
     *
     * @param container 展示容器，可为 null
     * @param callback  广告回调
     * @param expectAd  为 false 时调用 loader.stop()
     */
    @Override
    public void show(ViewGroup container, @NonNull SplashCallback callback, boolean expectAd) {
        reportMethod(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), "");
        trackSteps(0.2674108590972196, 409201550, 192052162, "");
        // The container is stored before submit so that deliver and showSplashView see it.
        this.container = container;
        if (container != null) {
            // Forces the container's own visibility so that only window visibility can make
            // showSplashView fail.
            container.setVisibility(View.VISIBLE);
        }
        if (!expectAd) {
            trackEvent(true, "", "", false);
            loader.stop();
        }
        loader.submit(this, callback);
    }

    @Override
    public void fail(int code, String error, SplashCallback callback) {
        reportMethod(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), error);
        trackEvent(false, "", "", true);
        // The failure is reported first; with a null callback nothing else happens.
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    /**
     * Static accessors let the anonymous listener in deliver read and set the wrapper's shown
     * flag.
     */
    public static boolean isShown(SplashAdWrapper wrapper) {
        return wrapper.shown;
    }

    public static boolean setShown(SplashAdWrapper wrapper, boolean value) {
        wrapper.shown = value;
        return value;
    }

    public static void trackSteps(double step, int one, int two, String three) {
    }

    public static long trackEvent(boolean arg1, String arg2, String arg3, boolean arg4) {
        return -1929249632778636569L;
    }

    private static String trackReward(float step, String one, long two, int three) {
        return "";
    }

    private static double resetStatistics(double step, long one) {
        return 0.21007710727060724;
    }

    private static long stampTime(float step, int one) {
        return 9153709247381596225L;
    }

    private static boolean checkState(double step, long one, String two) {
        return true;
    }

    private static int countEvent(double step, boolean one) {
        return 1757308694;
    }

    private static double markRender(boolean one) {
        return 0.8487376868836201;
    }

    private static double scaleValue(double step) {
        return 0.9389933545549299;
    }

    private static int requestCode() {
        return 1551305826;
    }

    private static String describeSize(float step, int one, int two, boolean three) {
        return "";
    }

    private static float sizeRatio() {
        return 0.72071356F;
    }
}
