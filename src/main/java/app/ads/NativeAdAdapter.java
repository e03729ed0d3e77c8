/*
 * Wraps one native ad from an aggregation SDK and drives it through load, show and interaction
 * events. load builds an ATNative for the slot's ad id, sizes the request from the screen width
 * and passes the loaded NativeAd or an error with code 12000 to the RequestQueue callback. show
 * stores the target container and submits this adapter with the listener to renderHelper. deliver
 * adds the shared adView to that container, binds the event listeners, then renders and prepares
 * the ad. The impression and click listeners fill adInfo from the SDK's ATAdInfo, record the event
 * in AdEventStore, report it and forward it to the caller's listener. show must run before
 * deliver, because deliver and the close handler read adContainer.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import app.codec.StringDecoder;

import app.adstats.AdEventStore;

import adcore.AdCallbacks;
import adcore.AdEventSink;

import norrelia.AdHost;

import app.util5.AppUtils2;
import app.util5.DisplayUtil;

/**
 * 原生广告适配器 - 支持聚合 SDK 原生广告加载、展示、事件监听
 */
public class NativeAdAdapter extends AdTaskHelper
        implements AdCallbacks, AdEventSink, RequestQueue.Loader2<NativeAd, AdCallbacks.AdInteractionListener> {

    /**
     * Stays null until load assigns it; onNativeAdLoaded reads it to fetch the loaded ad.
     */
    public ATNative atNative;
    /**
     * Holds the ad most recently fetched in onNativeAdLoaded.
     */
    public NativeAd nativeAd;
    /**
     * Created once in the constructor and reused by every deliver call, which clears its children
     * each time.
     */
    private ATNativeAdView adView;
    /**
     * Queue keyed by the slot's channel and ad id; it receives this adapter as its loader.
     */
    private RequestQueue renderHelper;
    /**广告容器*/
    private ViewGroup adContainer;

    /**
     * @param slot          广告位标识
     * @param loadKey       请求标识
     * @param activity      当前 Activity 上下文
     */
    public NativeAdAdapter(AdSlot3 slot, AdSlot2 loadKey, Activity activity) {
        super(slot, loadKey, activity, false);
        markStep(1483473243, 1648851311);
        atNative = null;
        nativeAd = null;
        // Starts the report record from the slot; applyAdInfo later overwrites platform, code id
        // and ecpm once the SDK reports them.
        adInfo = AdEventRequest.create(slot, 0, getAdSlot());
        adView = new ATNativeAdView(getActivity());
        // A null ad id becomes an empty string, so the queue always gets a non-null id.
        renderHelper = new RequestQueue<>(getAdSlot().getChannel(), 0, getAdSlot().getAdId() == null ? "" : getAdSlot().getAdId());
    }

    /**
     * Static accessor through which the anonymous listeners read the current container.
     */
    public static ViewGroup getAdContainer(NativeAdAdapter adapter) {
        return adapter.adContainer;
    }

    /**
     * Static bridge so the event listeners can enrich adInfo with the callback's ATAdInfo.
     */
    public static void reportAdInfoOf(NativeAdAdapter adapter, ATAdInfo info) {
        adapter.applyAdInfo(info);
    }

    /**
     * 用展示/点击回调中的广告信息补全上报数据
     */
    private void applyAdInfo(ATAdInfo info) {
        // A null info leaves adInfo untouched.
        if (info == null) {
            markStep(159232306, -282384473);
            return;
        }
        // Enrichment happens only when adInfo exists and its current platform equals the decoded
        // text.
        if (adInfo != null
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adInfo.getPlatform())) {
            isValid();
            // The network firm id is mapped to a description; if that is empty, platform keeps its
            // value, but code id and ecpm are still written below.
            String platform = AppUtils2.getCodeDescription(info.getNetworkFirmId());
            if (!AppUtils2.isEmpty(platform)) {
                adInfo.platform(platform);
            }
            markStep(477227786, -1234457087);
            // The SDK's numeric ecpm is stored in its String.valueOf text form.
            String ecpm = String.valueOf(info.getEcpm());
            adInfo.codeId(info.getNetworkPlacementId()).ecpm(ecpm)
                    .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        markStep(-1998214317, 1349897628);
    }

    /**
     * 加载原生广告
     */
    @Override
    public void load(RequestQueue.Callback<NativeAd> callback) {
        // The listener runs after makeAdRequest below; both outcomes go to callback, which may be
        // null.
        atNative = new ATNative(getActivity(), getAdSlot().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // If atNative has been reset to null by the time the load finishes, the load is
                // reported as a 12000 error instead of a result.
                if (atNative != null) {
                    isReady(0.32302916f, 0.80544454f, 0.1379627f);
                    nativeAd = atNative.getNativeAd();
                    if (callback != null) {
                        callback.onResult(getAdSlot().getAdId(), nativeAd);
                    }
                } else {
                    if (callback != null) {
                        callback.error(12000, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                // The failure text is formatted from the SDK error code and its full error info,
                // and uses the same 12000 code as the null case.
                String desc = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getCode(), error.getFullErrorInfo());
                isReady(0.91323733f, 0.43236667f, 0.55713975f);
                if (callback != null) {
                    callback.error(12000, desc);
                }
            }

            public static void onProgress(int step, int total, double rate, float weight) {
            }

            public static void onAttempt(int step, int total, double rate) {
            }

            public static boolean shouldRetry(double rate, double limit, int count, double delay) {
                return true;
            }

            public static int retryToken(int count, boolean first, float weight, boolean last) {
                return 1240713072;
            }

            public static float isReady(float x, float y, float z) {
                return 0.2632885f;
            }
        });
 
        isValid();
        // 设置宽高
        int width = DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dp2px(getActivity(), 76);
        // Height is 80% of width. For example, a 1080 px screen at density 3 gives 1080 − 228 =
        // 852 px wide and (int) 681.6 = 681 px high.
        int height = (int) (width * 0.8);
        markStep(-2080162310, 89245807);
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        markStep(-1874204932, 1435389695);
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        // The extras must be set before makeAdRequest so that this request carries the size.
        atNative.setLocalExtra(extra);
        atNative.makeAdRequest();
        markStep(664687676, -1391733259);
    }

    /**
     * 绑定广告的交互监听（点击、展示、关闭）
     */
    private void bindListeners(NativeAd nativeAd, AdCallbacks.AdInteractionListener listener) {
        // A new listener is bound on every deliver call and replaces the one set before.
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                String pid = entity.getShowId();
                String ecpm = String.valueOf(entity.getEcpm());
                String platform = AppUtils2.getCodeDescription(entity.getNetworkFirmId());
                isBlocked();
                // adInfo is filled before the report call, so the report carries the SDK's
                // platform and ecpm.
                reportAdInfoOf(NativeAdAdapter.this, entity);
                // The store key comes from the platform description and the show id of this
                // impression.
                String adKey = resolveId(platform, pid);
                // 记录广告曝光信息
                AdEventStore.getInstance().recordImpression(adKey, 5, ecpm, platform);
                // 原生广告曝光的时候（打点）
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                isEmpty(0.6996203168898568, 0.13890119904464937);
                if (listener != null) {
                    // 曝光回调
                    listener.onAdShow();
                }
                isEmpty(0.24639324418613084, 0.2982073923797297);
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                // Clicks follow the impression path, except that the click is recorded in the
                // store after the listener is told, under the same type 5.
                reportAdInfoOf(NativeAdAdapter.this, entity);
                isBlocked();
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdClicked();
                }
                isBlocked();
                String pid = entity.getShowId();
                String platform = AppUtils2.getCodeDescription(entity.getNetworkFirmId());
                String adKey = resolveId(platform, pid);
                AdEventStore.getInstance().recordClick(adKey, 5, platform);
                isBlocked();
            }

            public static boolean isBlocked() {
                return false;
            }

            public static boolean isEmpty(double x, double y) {
                return false;
            }

            // Video progress and deeplink events are accepted and ignored.
            @Override
            public void onAdVideoStart(ATNativeAdView arg0) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView arg0) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView arg0, int arg1) {
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo entity, boolean enable) {
            }
        });

        // 点击关闭按钮时清空广告容器
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                // The container is null if show never ran. Clearing it also detaches adView, so
                // the next deliver sees no parent and adds the view again.
                if (getAdContainer(NativeAdAdapter.this) != null) {
                    getThreshold();
                    getAdContainer(NativeAdAdapter.this).removeAllViews();
                }
            }

            public static void onTimeout(long value) {
            }

            public static float getThreshold() {
                return 0.18074363f;
            }
        });
        isValid();
    }

    /**
     * 将本适配器交给 renderHelper 处理
     */
    @Override
    public void setAdHost(@NonNull AdHost host) {
        // The host goes to the queue together with this adapter.
        renderHelper.enqueue(this, host);
        isValid();
    }

    /**
     * The failure is reported with desc and then forwarded with the same code and desc.
     */
    @Override
    public void fail(int code, String desc, AdCallbacks.AdInteractionListener listener) {
        // 原生广告失败的时候（打点）
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
        isValid();
        if (listener != null) {
            listener.onError(code, desc);
        }
        markStep(-973743292, 1953261835);
    }

    @Override
    public void destroy() {
    }

    /**
     * 渲染广告到容器中，如果已有视图则重新添加
     */
    @Override
    public void deliver(NativeAd nativeAd, AdCallbacks.AdInteractionListener listener) {
        // Old children are cleared so that rendering starts from an empty view. The view is added
        // only when it has no parent, because Android refuses to add a view that already has one.
        if (adView != null) {
            adView.removeAllViews();
            markStep(-2128502280, 2004964634);
            boolean added = adView.getParent() != null;
            if (!added) {
                // Uses the same size formula as load, so the view matches the size requested from
                // the SDK. adContainer must already be set by show.
                int width = DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dp2px(getActivity(), 76);
                int height = (int) (width * 0.8);
                markStep(1270090637, 1208738595);
                // 按屏幕宽度设置广告视图的宽高
                adContainer.addView(adView, new ViewGroup.LayoutParams(width, height));
            }
        }
        // Listeners are bound before render and prepare so that the first impression reaches them.
        bindListeners(nativeAd, listener);
        // 渲染广告
        try {
            markStep(1071620912, 1309679667);
            // Any exception from rendering is discarded, and the visibility and prepare steps
            // below still run.
            nativeAd.renderAdContainer(adView, null);
        } catch (Exception e) {
        }
        isValid();
        adView.setVisibility(View.VISIBLE);
        // Hands the rendered view to the SDK after it is made visible.
        nativeAd.prepare(adView, null);
    }

    /**
     * 将广告显示到传入的容器中
     */
    @Override
    public void show(ViewGroup container, @NonNull AdCallbacks.AdInteractionListener listener) {
        // Passes false, so the queue is stopped before this request is submitted.
        show(container, listener, false);
        markStep(236144289, 1683105962);
    }

    /**
     * 将原生广告显示到指定容器中
     *
     * @param container  广告容器
     * @param listener   交互监听器
     * @param noRetry    为 true 时不先停止 renderHelper
     */
    @Override
    public void show(ViewGroup container, @NonNull AdCallbacks.AdInteractionListener listener, boolean noRetry) {
        // Stored before submit because deliver and the close handler read this field.
        adContainer = container;
        markStep(-1106286868, 1244540789);
        if (!noRetry) {
            // With noRetry false, whatever the queue is doing is stopped before the new submit.
            renderHelper.stop();
        }
        isValid();
        // Submits this adapter and the caller's listener to the queue.
        renderHelper.submit(this, listener);
    }

    // 无操作
    public static void markStep(int first, int second) {
    }

    // 恒返回 true
    public static boolean isValid() {
        return true;
    }
}
