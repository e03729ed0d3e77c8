/*
 * Loads one mediated feed ad through TTAdSdk and renders it as an express template view inside a
 * host container, while reporting loads, clicks, impressions and failures. load and deliver
 * implement RequestQueue.Loader2 for the loader field. setAdHost feeds that queue through enqueue,
 * and show feeds it through submit. load returns a ValueHolder through the callback it is given.
 * deliver stores the holder in feedAd, attaches the dislike and render listeners, and calls
 * render(). onRenderSuccess then moves the ad view into container, which show sets before
 * submitting. destroy releases whatever TTFeedAd the stored holder contains.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ad.core.api.error.AdErrorCode;

import app.codec.StringDecoder;

import app.adstats.AdEventStore;

import norrelia.AdHost;

import adsdk.init.AdManager2;

import adcore.AdEventSink;
import adcore.AdCallbacks;

import app.util5.AdEcpmHelper;
import app.util5.AppUtils2;
import app.util5.DisplayUtil;

import ads.mediation.AdFrequencyCache;
import ads.mediation.BiddingEcpmTracker;

/**
 * FeedAdPresenter是Feed广告的presenter，它负责处理Feed广告的加载和展示等操作。
 * 它继承了AdTaskHelper，并实现了AdCallbacks、AdEventSink和RequestQueue.Loader2接口。
 */
public class FeedAdPresenter extends AdTaskHelper implements AdCallbacks,
        AdEventSink,
        RequestQueue.Loader2<ValueHolder<TTFeedAd>, AdCallbacks.AdInteractionListener> {

    /**
     * Queue built from the slot's channel, a zero and the position id; both enqueue and submit
     * pass this presenter to it as the Loader2.
     */
    private final RequestQueue<ValueHolder<TTFeedAd>, AdCallbacks.AdInteractionListener> loader;
    /**
     * Holder from the most recent deliver call; it stays null until deliver runs and is read by
     * destroy and by the impression callback.
     */
    private ValueHolder<TTFeedAd> feedAd;
    /**
     * Set by show before submitting to the queue; onRenderSuccess adds the ad view here and the
     * dislike callback clears it after checking for null.
     */
    private ViewGroup container;

    /**
     * 构造函数，传入的参数是广告配置，广告位置和当前的activity页面。
     *
     * @param config   广告配置。
     * @param adSlot   广告位置。
     * @param activity 当前的activity页面。
     */
    public FeedAdPresenter(AdSlot3 config, AdSlot2 adSlot, Activity activity) {
        super(config, adSlot, activity, false);
        // adInfo is the event request that onAdShow later fills with the platform, code id and
        // ecpm of the ad actually shown.
        adInfo = AdEventRequest.create(config, 0, getAdSlot());
        String posId = getAdSlot().getAdId();
        // A null ad id becomes an empty string, so the queue always receives a non-null position
        // id.
        if (posId == null) posId = "";
        loader = new RequestQueue<>(getAdSlot().getChannel(), 0, posId);
    }

    /**
     * 加载广告，结果通过回调接口LoadCallback返回。
     *
     * @param loadCallback 加载结果回调。
     */
    @Override
    public void load(RequestQueue.Callback<ValueHolder<TTFeedAd>> loadCallback) {
        // The holder is created before the slot so that BiddingEcpmTracker.of(holder) can attach
        // bidding extras to the request, and the same holder later receives the loaded ad.
        ValueHolder<TTFeedAd> holder = new ValueHolder<>();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        // The width is request.getAdWidth() converted from pixels to dp, and only one ad is
        // requested, so onFeedAdLoad takes just the first list element.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getAdSlot().getAdId())
                .setExpressViewAcceptedSize(DisplayUtil.px2dp(getActivity(), request.getAdWidth()), 0)
                .setAdCount(1)
                .setUserID(AdManager2.getInstance().getChannel())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), new VideoOption.Builder()
                                .setAutoPlayMuted(true) //广点通本地广告配置播放时是否静音。true：请求静音播放，false：请求开启声音播放
                                .setAutoPlayPolicy(1).build())
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdFrequencyCache.loadCounts(adInfo.getType()))
                        .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), BiddingEcpmTracker.of(holder).getExtras())
                        .setBidNotify(true)
                        .build())
                .build();

        ttAdNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int error, String message) {
                // The SDK's own error number and message go only into the formatted text; the
                // callback receives FEED_LOAD_ERROR's code.
                AdErrorCode code = AdErrorCode.FEED_LOAD_ERROR;
                String normalized = String.format(Locale.getDefault(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code.getMessage(), error, message);
                if (null != loadCallback) {
                    loadCallback.error(code.getErrorCode(), normalized);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAdList) {
                // A null or empty list is reported as FEED_EMPTY_AD and no holder is filled.
                if (null == feedAdList || feedAdList.isEmpty()) {
                    AdErrorCode code = AdErrorCode.FEED_EMPTY_AD;
                    if (null != loadCallback) {
                        loadCallback.error(code.getErrorCode(), code.getMessage());
                    }
                    return;
                }
                // The holder is filled and returned only when a callback exists, keyed by the
                // slot's ad id.
                if (null != loadCallback) {
                    TTFeedAd ad = feedAdList.get(0);
                    holder.setValue(ad);
                    loadCallback.onResult(getAdSlot().getAdId(), holder);
                }
            }
        });
    }

    /**
     * 把广告请求提交给 loader 调度。
     *
     * @param adHost 广告宿主。
     */
    @Override
    public void setAdHost(@NonNull AdHost adHost) {
        // Only hands this presenter and the host to the queue; no ad request is made directly
        // here.
        loader.enqueue(this, adHost);
    }

    /**
     * 释放资源的方法。
     */
    @Override
    public void destroy() {
        // Destroys the ad only when deliver has stored a holder with a value; feedAd itself is not
        // cleared.
        if (null != feedAd) {
            TTFeedAd ad = feedAd.getValue();
            if (null != ad) ad.destroy();
        }
    }

    /**
     * 将广告绑定到一个控件上。
     *
     * @param data     为加载的广告。
     * @param callback 回调接口。
     */
    @Override
    public void deliver(ValueHolder<TTFeedAd> data, AdCallbacks.AdInteractionListener callback) {
        // feedAd is stored before validation, so destroy and onAdShow see this holder even when
        // delivery fails below.
        feedAd = data;
        TTFeedAd ttFeedAd = data.getValue();
        // An empty holder goes through fail, which also reports a method event; the two failure
        // paths below call the listener directly without that report.
        if (null == ttFeedAd) {
            AdErrorCode code = AdErrorCode.FEED_UNKNOWN_ERROR;
            fail(code.getErrorCode(), code.getMessage(), callback);
            return;
        }
        MediationNativeManager mediationNativeManager = ttFeedAd.getMediationManager();
        if (null == mediationNativeManager) {
            AdErrorCode code = AdErrorCode.FEED_UNKNOWN_ERROR;
            if (null != callback) {
                callback.onError(code.getErrorCode(), code.getMessage());
            }
            return;
        }

        // Only express ads are rendered. The listeners and bidding data are set before render()
        // because its outcome arrives through the render listener.
        if (mediationNativeManager.isExpress()) {
            ttFeedAd.setDislikeCallback(getActivity(), createDislikeCallback());
            ttFeedAd.setExpressRenderListener(createRenderListener(ttFeedAd, callback));
            // Passes the manager's best ecpm and its cache list to the tracker for this holder;
            // onAdShow later reaches the tracker through the same holder via getFeedAd.
            BiddingEcpmTracker.of(data).updateFrom(
                    mediationNativeManager.getBestEcpm(),
                    mediationNativeManager.getCacheList());
            ttFeedAd.render();
        } else {
            AdErrorCode code = AdErrorCode.FEED_TYPE_ERROR;
            if (null != callback) {
                callback.onError(code.getErrorCode(), code.getMessage());
            }
        }
    }

    /**
     * ts is the ad being rendered; its show-time ecpm info supplies the brand, request id and
     * price used by the click and impression reports.
     */
    private MediationExpressRenderListener createRenderListener(TTFeedAd ts, AdCallbacks.AdInteractionListener callback) {
        return new MediationExpressRenderListener() {
            /**
             * 模版渲染失败的回调，ad.render() 方法的回调
             * @param view 展示广告的view
             * @param msg  渲染失败的信息
             * @param error 渲染失败的code
             */
            @Override
            public void onRenderFail(View view, String msg, int error) {
                //模板渲染失败
                AdErrorCode code = AdErrorCode.FEED_RENDER_FAILED;
                // The listener gets FEED_RENDER_FAILED's code, with the render error number and
                // message folded into the formatted text.
                String normalized = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code.getMessage(), error, msg);
                if (null != callback) {
                    callback.onError(code.getErrorCode(), normalized);
                }
            }

            /**
             * 广告点击时联盟的回调
             * 这里的逻辑是，上报平台的广告点击上报
             */
            @Override
            public void onAdClick() {
                // The brand and request id stay null when no ecpm info exists and are passed to
                // resolveId as they are. The click is recorded locally, reported, and sent to
                // AdManager2 before the listener is told.
                MediationAdEcpmInfo currentInfo = AdEcpmHelper.getFeedAdShowEcpm(ts);
                String sdkBrand = null;
                String requestId = null;
                if (null != currentInfo) {
                    requestId = currentInfo.getRequestId();
                    sdkBrand = AppUtils2.normalizeBrand(
                            currentInfo.getSdkName(), currentInfo.getCustomSdkName());
                }
                String uniqueId = resolveId(sdkBrand, requestId);
                AdEventStore.getInstance().recordClick(uniqueId, 5, sdkBrand);
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                AdManager2.getInstance().onPlatformShown(sdkBrand, 0);
                if (null != callback) {
                    callback.onAdClicked();
                }
            }

            /**
             * 广告展示时联盟的回调
             * 这里的逻辑是，当前广告展示时候的一些 上报信息，或者平台的广告展示上报
             */
            @Override
            public void onAdShow() {
                // The platform and slot id are set on adInfo only for a non-empty brand, but the
                // ecpm is set whenever info exists. After that the impression is recorded, the
                // event is reported with the same unique id, and the frequency cache and bidding
                // tracker receive the price.
                MediationAdEcpmInfo currentInfo = AdEcpmHelper.getFeedAdShowEcpm(ts);
                String sdkBrand = null;
                String requestId = null;
                String priceRaw = null;
                if (null != currentInfo) {
                    sdkBrand = AppUtils2.normalizeBrand(
                            currentInfo.getSdkName(),
                            currentInfo.getCustomSdkName());
                    if (!AppUtils2.isEmpty(sdkBrand)) {
                        adInfo.platform(sdkBrand)
                                .codeId(currentInfo.getSlotId())
                                .extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = currentInfo.getRequestId();
                    priceRaw = currentInfo.getEcpm();
                    adInfo.ecpm(priceRaw);
                }
                String uniqueId = resolveId(sdkBrand, requestId);
                AdEventStore.getInstance().recordImpression(uniqueId, 5, priceRaw, sdkBrand);
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", uniqueId);
                AdFrequencyCache.save(adInfo.getType(), sdkBrand, priceRaw);
                // getFeedAd returns the holder that deliver stored, which is the same object
                // deliver passed to BiddingEcpmTracker.of.
                BiddingEcpmTracker.of(getFeedAd(FeedAdPresenter.this)).reportExposureFailure(priceRaw);
                if (null != callback) {
                    callback.onAdShow();
                }
            }

            /**
             * 模板渲染成功的回调，ad.render() 方法的回调
             * 渲染成功后把广告view放入容器中
             * @param view 展示广告的view
             * @param width 返回view的宽
             * @param height 返回view的高
             */
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean b) {
                // Uses ts.getAdView() rather than the view argument. The view is detached from any
                // current parent first, because adding a view that already has a parent throws
                // IllegalStateException. The container is then emptied so only this ad remains.
                View adView = ts.getAdView();
                if (null != adView) {
                    ViewParent parent = adView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    getContainer(FeedAdPresenter.this).removeAllViews();
                    getContainer(FeedAdPresenter.this).addView(adView);
                }
            }
        };
    }

    /**
     * Static accessors that let the anonymous listener classes read the presenter's feedAd and
     * container fields.
     */
    public static ValueHolder getFeedAd(FeedAdPresenter presenter) {
        return presenter.feedAd;
    }

    public static ViewGroup getContainer(FeedAdPresenter presenter) {
        return presenter.container;
    }

    /**
     * Choosing any dislike option empties the container; cancelling or showing the dislike dialog
     * changes nothing.
     */
    private TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String option, boolean enforce) {
                if (null != getContainer(FeedAdPresenter.this)) {
                    getContainer(FeedAdPresenter.this).removeAllViews();
                }
            }

            @Override
            public void onCancel() {
                //用户取消dislike
            }

            @Override
            public void onShow() {
                //展示dislike事件回调
            }
        };
    }

    /**
     * 广告失败的处理方法，上报后输出错误信息即可。
     *
     * @param code     错误码。
     * @param errorMsg 错误信息。
     * @param callback 事件监听。
     */
    @Override
    public void fail(int code, String errorMsg, AdCallbacks.AdInteractionListener callback) {
        // Reports the failure with its message before forwarding the same code and message to the
        // listener.
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}), errorMsg);
        if (null != callback) {
            callback.onError(code, errorMsg);
        }
    }

    /**
     * 在指定容器中展示广告。
     *
     * @param group    为外部传过来的广告展示布局容器。
     * @param callback 事件监听。
     */
    @Override
    public void show(ViewGroup group, @NonNull AdCallbacks.AdInteractionListener callback) {
        // Defaults forceShow to true, so the loader is not stopped before submitting.
        show(group, callback, true);
    }

    /**
     * 记录展示容器，并把广告提交给 loader 展示。
     * forceShow 为 false 时先停止 loader。
     *
     * @param p_container 广告展示容器。
     * @param procedure   事件监听。
     * @param forceShow   为 false 时先停止 loader 再提交。
     */
    @Override
    public void show(ViewGroup p_container, @NonNull AdCallbacks.AdInteractionListener procedure, boolean forceShow) {
        // The container is assigned before submit so that it is in place when rendering succeeds;
        // when forceShow is false the loader is stopped first.
        container = p_container;
        if (!forceShow) {
            loader.stop();
        }
        loader.submit(this, procedure);
    }
}
