/*
 * Loads a splash ad through a RequestQueue and shows it in a caller-supplied container, reporting
 * clicks, impressions and dismissals. setAdHost enqueues this adapter with a host, and show or
 * showSplash stores the container and submits the adapter with a SplashCallback. load builds an
 * ATSplashAd whose listener handles only load outcomes: it passes the ad to the queue callback or
 * reports error 12100. deliver replaces that ad's listener by reflection with one bound to the
 * SplashCallback, then shows the ad once. The listeners share splashAd, container, shown and the
 * superclass's adInfo.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import ads.mediation.OverlayManager;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import codec.StringDecoder;

import app.adstats.AdEventStore;

import adcore.AdEventSink;
import adcore.SplashPresenter;

import app.util5.AppUtils2;
import app.util5.LogWriter;

/**
 * 开屏广告适配器
 *
 * 处理开屏广告的加载、展示和回调
 */
public class SplashAdAdapter extends AdTaskHelper implements SplashPresenter, AdEventSink, RequestQueue.Loader2<ATSplashAd, SplashPresenter.SplashCallback> {

    /**
     * Passed to the ATSplashAd constructor in load, next to the load listener; the name and value
     * give a 10000 ms (10 s) load timeout.
     */
    private static final int LOAD_TIMEOUT_MS = 10000;

    /**
     * Replaced on every load call. onAdLoaded reads this field rather than a captured local, so if
     * load runs twice, the first success would report the newer instance.
     */
    public ATSplashAd splashAd;
    /**
     * Set only by show and null before that. The load error paths check it and call the callback
     * directly when it is null.
     */
    private ViewGroup container;
    /**
     * One-way flag set at the end of deliver. Once true, deliver returns early and the display
     * listener forwards onAdShow.
     */
    private boolean shown = false;

    // 请求队列管理器
    private RequestQueue loader;

    /**
     * Builds adInfo with AdEventRequest.create and a RequestQueue keyed by the slot's channel and
     * ad ID, both using the literal 1.
     */
    public SplashAdAdapter(AdSlot3 request, AdSlot2 adSlot, String platform, Activity activity) {
        super(request, adSlot, activity, false);

        // 初始化广告信息数据类
        adInfo = AdEventRequest.create(request, 1, getAdSlot());

        // 初始化请求队列
        String channelName = getAdSlot().getChannel();
        String adId = getAdSlot().getAdId();
        // A null ad ID becomes an empty string, so the queue is never given null.
        this.loader = new RequestQueue<>(channelName, 1, adId != null ? adId : "");
    }

    /**
     * Static accessor used by the anonymous listeners; it returns null until show has run.
     */
    public static ViewGroup getContainer(SplashAdAdapter adapter) {
        return adapter.container;
    }

    /**
     * Empty, so neither splashAd nor the queue is released here.
     */
    @Override
    public void destroy() {}

    /**
     * 创建开屏广告监听器
     *
     * @param callback 回调接口
     * @return ATSplashExListener 监听器
     */
    private ATSplashExListener createSplashListener(final SplashPresenter.SplashCallback callback) {
        // A new listener is built for each deliver call. The captured callback may be null, so
        // each forwarding step checks it.
        return new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick(ATAdInfo entity) {
                // Refreshes adInfo's placement and ecpm before reportMethod, so the click report
                // carries this ad's values.
                SplashAdAdapter.this.updateEcpmInfo(entity);

                reportMethod(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), "");

                if (callback != null) {
                    callback.onAdClicked();
                }

                final String algorithmId = entity.getShowId();
                final String algorithmVersion = AppUtils2.getCodeDescription(entity.getNetworkFirmId());
                // The click key combines the network-firm description and the show ID; 3 is the
                // same type value passed with impressions.
                final String uniqueId = SplashAdAdapter.this.resolveId(algorithmVersion, algorithmId);

                AdEventStore.getInstance().recordClick(uniqueId, 3, algorithmVersion);
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                LogWriter.log(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));

                SplashAdAdapter.this.updateEcpmInfo(entity);

                reportMethod(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), "");

                if (callback != null) {
                    // A dismissal reaches the caller through onTimeout; the SplashCallback calls
                    // here include no separate dismiss method.
                    callback.onTimeout();
                }
            }

            /**
             * 广告加载超时回调
             */
            @Override
            public void onAdLoadTimeout() {
                // 空实现
            }

            /**
             * 广告加载成功回调
             */
            @Override
            public void onAdLoaded(boolean p0) {
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onAdShow(ATAdInfo entity) {
                LogWriter.log(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));

                String showId = entity.getShowId();
                // The ecpm is turned into a string once and used both for the impression record
                // and for the bid below.
                String ecpmStr = String.valueOf(entity.getEcpm());
                String algorithmVersion = AppUtils2.getCodeDescription(entity.getNetworkFirmId());

                SplashAdAdapter.this.updateEcpmInfo(entity);

                String uniqueId = SplashAdAdapter.this.resolveId(algorithmVersion, showId);
                AdEventStore.getInstance().recordImpression(uniqueId, 3, ecpmStr, algorithmVersion);

                // Overlay parameters come from the current container and platform and are merged
                // into adInfo before reportEvent, so the event includes them.
                Map<String, Object> overlayParams = OverlayManager.buildParams(SplashAdAdapter.getContainer(SplashAdAdapter.this), SplashAdAdapter.this.adInfo.getPlatform());
                SplashAdAdapter.this.adInfo.collectInfo(overlayParams);

                reportEvent(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), "", uniqueId);

                // Recording and reporting above still run when there is no callback.
                if (callback == null) {
                    return;
                }

                if (SplashAdAdapter.this.shown) {
                    double bid;
                    try {
                        // Parses the ecpm string back to a number, so "1.5" becomes 1.5 and is
                        // sent as "1.5". An unparseable value falls back to 0.0 and is sent as
                        // "0.0".
                        bid = Double.parseDouble(ecpmStr);
                    } catch (Exception e) {
                        bid = 0.0d;
                    }
                    callback.onAdShow(entity.getNetworkPlacementId(), String.valueOf(bid));
                }
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onNoAdError(AdError adError) {
            }
        };
    }

    /**
     * 更新广告价格信息
     *
     * @param atAdInfo 广告信息
     */
    private void updateEcpmInfo(ATAdInfo atAdInfo) {
        // A null ad info leaves adInfo unchanged.
        if (atAdInfo == null) {
            return;
        }

        // Updates only when adInfo exists and its platform equals the fixed name decoded here;
        // otherwise the ad's values are ignored.
        if (this.adInfo == null || !StringDecoder.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adInfo.getPlatform())) {
            return;
        }

        String firmId = AppUtils2.getCodeDescription(atAdInfo.getNetworkFirmId());

        // The platform is overwritten only by a non-empty firm description, which keeps the
        // earlier value otherwise.
        if (!AppUtils2.isEmpty(firmId)) {
            this.adInfo.platform(firmId);
        }
        String ecpmStr = String.valueOf(atAdInfo.getEcpm());

        // Sets the network placement ID, the ecpm string and a fixed ext value on adInfo in one
        // builder chain.
        this.adInfo.codeId(atAdInfo.getNetworkPlacementId())
                .ecpm(ecpmStr).extValue(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
    }

    @Override
    public void deliver(ATSplashAd entity, SplashPresenter.SplashCallback callback) {
        // Guards against a second display from the same adapter.
        if (this.shown) {
            return;
        }

        // Replaces the load-time listener with a callback-bound one. If the field lookup or write
        // fails, only a stack trace is printed and the ad still shows with the load listener,
        // whose click, show and dismiss methods are empty.
        try {
            Class<?> cls = entity.getClass();

            Field field = cls.getDeclaredField(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));

            field.setAccessible(true);
            field.set(entity, createSplashListener(callback));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        LogWriter.log(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));

        // Uses the container stored by show; if show has not run, null is passed.
        entity.show(this.getActivity(), this.container);

        this.shown = true;
    }

    @Override
    public void load(RequestQueue.Callback<ATSplashAd> callback) {
        LogWriter.log(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));

        // A new ad object is created per load. Its listener reacts only to load outcomes, because
        // display events go to the listener that deliver installs.
        this.splashAd = new ATSplashAd(this.getActivity(), this.getAdSlot().getAdId(), new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            }

            /**
             * 广告加载超时
             */
            @Override
            public void onAdLoadTimeout() {
                // When a container exists, the error is posted to the view's message queue, so the
                // callback runs on that view's thread; otherwise it runs on the SDK's calling
                // thread.
                if (SplashAdAdapter.getContainer(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getContainer(SplashAdAdapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // Each load failure is reported with the code 12100.
                                callback.error(12100, StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.error(12100, StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onAdLoaded(boolean isLoaded) {
                // The isLoaded flag is ignored, and any call counts as success.
                if (callback != null) {
                    callback.onResult(SplashAdAdapter.this.getAdSlot().getAdId(), SplashAdAdapter.this.splashAd);
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onNoAdError(AdError adError) {
                if (callback != null) {
                    // The message is formatted from the SDK error code and full info before
                    // posting, so the runnable captures one fixed string.
                    String errorMsg = String.format(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());

                    if (SplashAdAdapter.getContainer(SplashAdAdapter.this) != null) {
                        SplashAdAdapter.getContainer(SplashAdAdapter.this).post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.error(12100, errorMsg);
                                }
                            }
                        });
                    } else if (callback != null) {
                        callback.error(12100, errorMsg);
                    }
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        }, LOAD_TIMEOUT_MS, null);

        // Width, height and a true flag go into the local extras before loadAd, so they apply to
        // this request.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), this.request.getAdWidth());
        localExtra.put(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), this.request.getAdHeight());
        localExtra.put(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), Boolean.TRUE);
        this.splashAd.setLocalExtra(localExtra);

        this.splashAd.loadAd();
    }

    @Override
    public void setAdHost(@NonNull norrelia.AdHost adHost) {
        // Registers this adapter as a loader together with the host.
        this.loader.enqueue(this, adHost);
    }

    /**
     * 在指定容器中展示广告
     *
     * @param viewGroup 容器
     * @param callback  回调接口
     */
    @Override
    public void show(ViewGroup viewGroup, @NonNull SplashPresenter.SplashCallback callback, boolean skipReload) {
        reportMethod(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), "");

        // Stored before the visibility check, so a rejected show still leaves the container set
        // for later listener callbacks.
        this.container = viewGroup;

        // An INVISIBLE or GONE container fails at once with 12100, and nothing is submitted.
        if (viewGroup.getVisibility() != View.VISIBLE) {
            callback.onError(12100, StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
            return;
        }

        // When skipReload is false, the queue is stopped before submitting; showSplash always
        // passes false.
        if (!skipReload) {
            loader.stop();
        }

        loader.submit(this, callback);
    }

    /**
     * 广告失败处理
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     * @param callback     回调接口
     */
    @Override
    public void fail(int errorCode, String errorMessage, SplashPresenter.SplashCallback callback) {
        // errorMessage is reported and forwarded, but the caller always receives 12100, not
        // errorCode.
        reportMethod(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), errorMessage);

        if (callback != null) {
            callback.onError(12100, errorMessage);
        }
    }

    /**
     * 展示广告
     *
     * @param viewGroup 容器
     * @param callback  回调接口
     */
    @Override
    public void showSplash(ViewGroup viewGroup, @NonNull SplashPresenter.SplashCallback callback) {
        show(viewGroup, callback, false);
    }
}
