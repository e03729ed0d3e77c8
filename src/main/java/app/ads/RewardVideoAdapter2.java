/*
 * Loads and shows rewarded video ads through the AnyThink SDK, reports their events, and records
 * impressions and clicks. The constructor builds the adInfo event record and a RequestQueue keyed
 * by channel, type 4 and ad id. show starts the countdown and hands this object to the queue as
 * its Loader2. load creates an ATRewardVideoAd and passes the result or error to the queue
 * callback. deliver shows a ready ad under a second listener that forwards play start, click,
 * close and failure to the RewardListener. The countdown and tipsDialog are shared state:
 * releaseAd frees the countdown, and the display callbacks show, hide or release the dialog.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

import adsdk.init.AdManager2;

import app.adstats.AdEventStore;
import app.util5.AdSelector;
import app.util5.AppUtils2;
import app.util5.LogWriter;
import app.util5.OverlayLifecycleHandler;

import app.ad.sdk.config.model.SdkModels;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ads.core.network.bean.AppConfig;
import sdk.ads.core.network.bean.AdEventRequest;

import norrelia.AdHost;

import codec.StringDecoder;

import adcore.AdEventSink;
import adcore.RewardVideoAd;

/**
 * 激励视频广告实现
 */
public class RewardVideoAdapter2 extends AdTaskHelper implements RewardVideoAd, AdEventSink, RequestQueue.Loader2<ATRewardVideoAd, RewardVideoAd.RewardListener> {

    /**
     * Stands in for a null slot ad id in the queue key, and is the first argument of every
     * LogWriter.log call made through getEmpty.
     */
    private static final String EMPTY = "";
    /**
     * Created once in the constructor. Both show overloads and setAdHost route through it.
     */
    private RequestQueue loader;
    /**
     * Stays null until deliver creates it, and only when the template flag matches. Play start,
     * play failure and close then show, hide or release it.
     */
    private OverlayLifecycleHandler tipsDialog;

    public RewardVideoAdapter2(AdSlot3 slot, AdSlot2 listener, Activity activity) {
        super(slot, listener, activity, true);
        // Type code 4 is the same one used for the RequestQueue and for
        // AdSelector.incrementStoredCount.
        adInfo = AdEventRequest.create(slot, 4, getAdSlot());
        String channel = getAdSlot().getChannel();
        String adId = getAdSlot().getAdId();
        // A null ad id becomes EMPTY, so the queue never gets a null id.
        loader = new RequestQueue<>(channel, 4, adId == null ? EMPTY : adId);
    }

    /**
     * 获取空字符串
     */
    public static String getEmpty() {
        return EMPTY;
    }

    /**
     * 供监听器调用 releaseAd
     */
    public static void closeAd(RewardVideoAdapter2 tpRewardVideoAdImpl) {
        // Lets the anonymous listeners release the countdown by passing RewardVideoAdapter2.this.
        tpRewardVideoAdImpl.releaseAd();
    }

    /**
     * 上报 ecpm
     */
    private void reportEcpm(ATAdInfo atAdInfo) {
        // Without ad info there is nothing to copy, so adInfo stays unchanged.
        if (atAdInfo == null) {
            return;
        }
        String platform = "";
        // 上报ecpm
        if (adInfo != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adInfo.getPlatform())) {
            platform = AppUtils2.getCodeDescription(atAdInfo.getNetworkFirmId());
            // An empty network description keeps the existing platform, but the code id and ecpm
            // are still overwritten.
            if (!AppUtils2.isEmpty(platform)) {
                adInfo.platform(platform);
            }
            String ecpm = String.valueOf(atAdInfo.getEcpm());
            adInfo.codeId(atAdInfo.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消倒计时
     */
    private void releaseAd() {
        // countdown may be null if startCountdown has not run yet, so release is skipped.
        if (countdown != null) {
            countdown.release();
        }
    }

    /**
     * 创建激励监听
     */
    private ATRewardVideoExListener createRewardListener(RewardListener listener) {
        // Only play start, play end, play failure, click and close act; every other callback is
        // empty.
        return new ATRewardVideoExListener() {
            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                String originId = atAdInfo.getShowId();
                String ecpm = String.valueOf(atAdInfo.getEcpm());
                String str = AppUtils2.getCodeDescription(atAdInfo.getNetworkFirmId());

                // 上报ecpm
                reportEcpm(atAdInfo);

                // The network description and show id are combined into the id used for both the
                // impression record and the event report.
                String adId = resolveId(str, originId);
                // 记录展示
                AdEventStore.getInstance()
                        .recordImpression(adId, 0, ecpm, str);

                // 上报事件
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "", adId);
                // Counts one more shown ad of type 4.
                AdSelector.incrementStoredCount(4);

                if (listener != null) {
                    double ecpmDouble;
                    try {
                        // The ecpm string is parsed back to a number so it can be scaled; if
                        // parsing fails the value falls back to 0.0.
                        ecpmDouble = Double.parseDouble(ecpm);
                    } catch (Exception e) {
                        ecpmDouble = 0.0d;
                    }

                    // The value is scaled by 100, e.g. an ecpm of 1.5 becomes the string "150.0".
                    listener.onAdShow(String.valueOf(ecpmDouble * 100));
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The countdown is released as soon as playback starts. The tips overlay is then
                // shown again if it exists.
                closeAd(RewardVideoAdapter2.this);
                if (tipsDialog != null) {
                    tipsDialog.show();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

                // The SDK error code and full error text are formatted into one message for the
                // failure report.
                String error = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                // 上报Error
                fail(12400, error, listener);

                if (tipsDialog != null) {
                    // The tips overlay is only hidden here; close is the callback that releases
                    // it.
                    tipsDialog.hide();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                // Clicks also copy ecpm into adInfo, so the record is filled even if play start
                // did not run first.
                reportEcpm(atAdInfo);

                // 上报事件
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdVideoBarClick();
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String originId = atAdInfo.getShowId();
                String str = AppUtils2.getCodeDescription(atAdInfo.getNetworkFirmId());
                String adId = resolveId(str, originId);
                // 记录点击广告
                AdEventStore.getInstance().recordClick(adId, 0, str);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // The countdown is released again on close; releaseAd skips it if countdown is
                // null.
                closeAd(RewardVideoAdapter2.this);
                reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    // The listener gets the network placement id of the closed ad.
                    listener.onAdClose(atAdInfo.getNetworkPlacementId());
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (tipsDialog != null) {
                    // The overlay is released here for good; a new one is created only by a later
                    // deliver.
                    tipsDialog.release();
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }
        };
    }


    /**
     * Reports the failure, frees the countdown, then notifies the listener with code 12400
     * whatever code is passed in.
     */
    @Override
    public void fail(int code, String errorReason, RewardListener rewardListener) {
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), errorReason);
        releaseAd();
        if (rewardListener != null) {
            rewardListener.onError(12400, errorReason);
        }
    }


    @Override
    public void load(RequestQueue.Callback callback) {
        // Each load builds a new ad object for the slot's ad id. Its listener acts only on loaded
        // and failed.
        final ATRewardVideoAd rewardAd = new ATRewardVideoAd(getActivity(), getAdSlot().getAdId());
        rewardAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (callback != null) {
                    // On success the queue receives the slot's ad id together with the loaded ad
                    // object.
                    callback.onResult(getAdSlot().getAdId(), rewardAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // On a load failure the countdown is freed first, and only then does the queue
                // callback receive 12400 with the formatted message.
                closeAd(RewardVideoAdapter2.this);
                if (callback != null) {
                    String error = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                    callback.error(12400, error);
                    LogWriter.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error));
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogWriter.log(getEmpty(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }
        });
        // The channel from AdManager2 is attached as local extra data, and it must be set before
        // load() is called.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getChannel());
        rewardAd.setLocalExtra(localExtra);
        rewardAd.load();
    }


    /**
     * 开始倒计时并交给请求队列处理
     */
    @Override
    public void show(@NonNull RewardListener callback, boolean needResult) {
        // The countdown starts before the request is queued. When needResult is false the queue is
        // stopped before the new submit.
        startCountdown();
        if (!needResult) {
            loader.stop();
        }
        loader.submit(this, callback);
    }

    @Override
    public void setAdHost(@NonNull AdHost msg) {
        // Hands the host to the queue along with this loader.
        loader.enqueue(this, msg);
    }

    /**
     * 加载并展示激励视频.
     */
    @Override
    public void show(@NonNull RewardListener callback) {
        // The one-argument form passes false, so the queue is stopped before each submit.
        show(callback, false);
    }

    /**
     * 展示广告
     */
    @Override
    public void deliver(ATRewardVideoAd adObject, RewardListener rewardListener) {
        AdManager2 adManager = AdManager2.getInstance();
        SdkModels.AdConfigModel adConfig = adManager.getConfigModel();
        if (adConfig != null) {
            AppConfig template = adConfig.getTemplate();
            if (template != null) {
                // The tips overlay is created and shown only when the config template flag equals
                // the decoded value. This check runs before the ready check.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(template.getShowRewardVideoTips())) {
                    tipsDialog = new OverlayLifecycleHandler(getActivity());
                    tipsDialog.show();
                }
            }
        }
        // Display needs a non-null ad whose status reports ready; anything else goes to fail with
        // code 12400.
        if ((adObject != null) && adObject.checkAdStatus().isReady()) {
            releaseAd();
            ATRewardVideoExListener atRewardVideoExListener = createRewardListener(rewardListener);
            // Installs the display listener in place of the load listener set in load, so play,
            // click and close events come to createRewardListener.
            adObject.setAdListener(atRewardVideoExListener);
            adObject.show(getActivity());
        } else {
            fail(12400, StringDecoder.decode(new byte[]{}, new byte[]{}), rewardListener);
        }
    }

}
