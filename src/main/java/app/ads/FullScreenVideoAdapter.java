/*
 * Adapts a full-screen video ad from the ad SDK's mediation layer to the app's
 * FullScreenAdListener contract, with a RequestQueue in between. The adapter is itself the queue's
 * Loader2: load builds the slot, requests the ad and reports either a ready ad or an error through
 * the queue's callback, while deliver attaches the interaction listener to a loaded ad and shows
 * it on the activity. Show, click, close and skip events go to private helpers that record
 * statistics, update the shared adInfo report and forward to the caller's AdCallback. The
 * countdown started in show is released once the ad shows or fail runs.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Locale;

import adsdk.init.AdManager2;
import ads.mediation.AdFrequencyCache;
import ads.mediation.BiddingEcpmTracker;

import app.adstats.AdEventStore;
import app.util5.AdEcpmHelper;
import app.util5.AppUtils2;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ad.core.api.error.AdErrorCode;

import codec.StringDecoder;

import adcore.AdEventSink;
import adcore.FullScreenAdListener;

import norrelia.AdHost;

/**
 * The type parameters tie the queue's result to a ValueHolder wrapping the loaded ad, and its
 * consumer to the caller's AdCallback.
 */
public class FullScreenVideoAdapter extends AdTaskHelper implements FullScreenAdListener, AdEventSink,
        RequestQueue.Loader2<ValueHolder<TTFullScreenVideoAd>, FullScreenAdListener.AdCallback> {

    /**
     * Built once per adapter from the slot's channel, ad type 7 and ad id; every setAdHost and
     * show call goes through it.
     */
    private final RequestQueue<ValueHolder<TTFullScreenVideoAd>, FullScreenAdListener.AdCallback> adLoader;

    /**
     * adInfo and the queue are built after super, so getAdSlot and getAdType already answer from
     * the configured slot; a null ad id reaches the queue as an empty string.
     */
    public FullScreenVideoAdapter(AdSlot3 adSlot2, AdSlot2 adSlot, Activity activity, boolean cacheObject) {
        super(adSlot2, adSlot, activity, cacheObject);
        adInfo = AdEventRequest.create(adSlot2, getAdType(), getAdSlot());
        String channel = getAdSlot().getChannel();
        String adId = getAdSlot().getAdId();
        this.adLoader = new RequestQueue<>(channel, getAdType(), adId == null ? "" : adId);
    }

    @Override
    public void show(@NonNull AdCallback callback) {
       // Defaults cacheObject to true, so the queue is not stopped before the request is
       // submitted.
       show(callback, true);
    }

    @Override
    public void setAdHost(@NonNull AdHost host) {
        adLoader.enqueue(this, host);
    }

    @Override
    public void show(@NonNull AdCallback callback, boolean cacheObject) {
        // The countdown starts before the queue is touched; cancelTaskIfNeed releases it when the
        // ad shows or when fail runs.
        startCountdown();
        // With cacheObject false the queue is stopped first, and only then is this request
        // submitted.
        if (!cacheObject) {
            adLoader.stop();
        }
        adLoader.submit(this, callback);
    }

    @Override
    public void load(  RequestQueue.Callback<ValueHolder<TTFullScreenVideoAd>> loss) {
        // One holder per load: the same instance gives BiddingEcpmTracker.of its extras here and
        // is later filled with the ad, so deliver and the tracker work on one object.
        ValueHolder<TTFullScreenVideoAd> pair = new ValueHolder<>();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        MediationAdSlot.Builder slotBuilder = new MediationAdSlot.Builder();
        slotBuilder.setVolume(0.5f);             // 广告初始音量
        slotBuilder.setBidNotify(true);  //是否支持服务端竞价功能
        slotBuilder.setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), BiddingEcpmTracker.of(pair).getExtras());  //设置额外参数
        slotBuilder.setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}), AdFrequencyCache.loadCounts(adInfo.getType())); //额外参数
        // Reward fields are set only when a request exists with a positive amount; a zero or
        // negative amount leaves the slot without them.
        if (request != null && request.getRewardAmount() > 0) {
            slotBuilder.setRewardAmount(request.getRewardAmount()).setRewardName(request.getRewardName());       //可选的奖励信息
        }
        // The user id sent to the SDK is the channel from AdManager2, and the orientation is the
        // fixed value 1.
        AdSlot csjAdSlot = new AdSlot.Builder()
                .setCodeId(getAdSlot().getAdId())
                .setOrientation(1)  //视频播放方向
                .setMediationAdSlot(slotBuilder.build())
                .setUserID(AdManager2.getInstance().getChannel())
                .build();
//load ad
        adNative.loadFullScreenVideoAd(csjAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's own code and message go only into the formatted text; the reported
                // code is always INTERACTION_LOAD_ERROR's.
                int errorCode = AdErrorCode.INTERACTION_LOAD_ERROR.getErrorCode();
                String format = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdErrorCode.INTERACTION_LOAD_ERROR.getMessage(),
                        code, message);
                if (loss != null) {
                    loss.error(errorCode, format);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                System.out.println();
            }

            @Override
            public void onFullScreenVideoCached() {
                System.out.println();
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The ad counts as playable only when the ad and its mediation manager are
                // non-null and isReady returns true; otherwise the queue gets
                // INTERACTION_NOT_READY and the manager is destroyed.
                boolean ready = false;
                if (ad != null) {
                    MediationFullScreenManager mediationManager  = ad.getMediationManager();
                    if (mediationManager != null) {
                        ready = mediationManager.isReady();
                    }
                }
                if (!ready) {
                    AdErrorCode error = AdErrorCode.INTERACTION_NOT_READY;  //失败-未缓存完成，无法播放
                    if (loss != null) {
                        loss.error(error.getErrorCode(), error.getMessage());
                    }
                    destroyMediation(ad);
                    return;
                }
                // The holder is filled and passed on under the ad id only when a callback is
                // present.
                if (loss != null) {
                    pair.setValue(ad);
                    loss.onResult(getAdSlot().getAdId(), pair);
                }
            }
        });
    }


    @Override
    public void deliver(ValueHolder<TTFullScreenVideoAd> pair, AdCallback callback) {
        // An empty holder goes through fail, which also releases the countdown and reports the
        // error.
        TTFullScreenVideoAd ad = pair.getValue();
        if (ad == null) {
            AdErrorCode error = AdErrorCode.INTERACTION_UNKNOWN_ERROR;
            fail(error.getErrorCode(), error.getMessage(), callback);
            return;
        }
        MediationBaseManager mediationManager = ad.getMediationManager();
        // The best eCPM and the cache list are given to the tracker tied to this holder before the
        // ad is shown, so they are in place when reportShow reports exposure.
        if (mediationManager != null) {
            BiddingEcpmTracker.of(pair).updateFrom(mediationManager.getBestEcpm(), mediationManager.getCacheList());
        }
        //广告交互监听
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                reportShow(pair, callback);
            }

            @Override
            public void onAdVideoBarClick() {
                onClicked(ad, callback);
            }

            @Override
            public void onAdClose() {
                onClosed(ad, callback);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {
                onSkipped(callback);
            }
        });
        //展示广告
        ad.showFullScreenVideoAd(getActivity());
    }

    /**
     * 聚合展示回调
     */
    private void reportShow(ValueHolder<TTFullScreenVideoAd> pair, AdCallback callback) {
        // Platform, eCPM and request id stay null when the SDK returns no show info, and resolveId
        // then gets nulls.
        TTFullScreenVideoAd ad = pair.getValue();
        cancelTaskIfNeed();
        //聚合展示回调信息，可用于媒体统计
        MediationAdEcpmInfo showEcpm = AdEcpmHelper.getFullScreenAdShowEcpm(ad);
        String platform = null;
        String ecpm = null;
        String requestId = null;
        if (showEcpm != null) {
            platform = AppUtils2.normalizeBrand(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
            // Platform, code id and ext value in adInfo are set only for a non-empty normalized
            // platform, while the eCPM is set whenever show info exists.
            if (!AppUtils2.isEmpty(platform)) {
                adInfo.platform(platform).codeId(showEcpm.getSlotId()).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            requestId = showEcpm.getRequestId();
            ecpm = showEcpm.getEcpm();
            adInfo.ecpm(ecpm);
        }
        String key = resolveId(platform, requestId);
        // 事件统计（曝光）
        AdEventStore.getInstance().recordImpression(key, getSlotType(), ecpm, platform);
        BiddingEcpmTracker.of(pair).reportExposureFailure(ecpm);
        if (callback != null) {
            callback.onAdShow(ecpm);
        }
         reportEvent(getScene(), StringDecoder.decode(new byte[]{}, new byte[]{}), "", key);
        //保存频控缓存
        AdFrequencyCache.save(adInfo.getType(), platform, ecpm);
    }


    /**
     * 聚合关闭回调
     */
    private void onClosed(TTFullScreenVideoAd ad, AdCallback callback) {
        // The close key is the mediation slot id, or null without show info; the mediation manager
        // is destroyed after the callback returns.
        MediationAdEcpmInfo showEcpm = AdEcpmHelper.getFullScreenAdShowEcpm(ad);
        String key = null;
        if (showEcpm != null) {
            key = showEcpm.getSlotId();//聚合广告位id
        }
        if (callback != null) {
            callback.onClose(key);
        }
        destroyMediation(ad);
    }

    /**
     * Does nothing when no countdown exists; both the show path and fail call it.
     */
    private void cancelTaskIfNeed() {
        if (this.countdown != null) {
            this.countdown.release();
        }
    }

    /**
     * Accepts a null ad or manager, which the not-ready path in load can pass.
     */
    private void destroyMediation(TTFullScreenVideoAd ad) {
        if (ad != null) {
            MediationFullScreenManager mediationManager = ad.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
    }


    /**
     * 聚合点击回调
     */
    private void onClicked(TTFullScreenVideoAd ad, AdCallback callback) {
         // The key is built from platform and request id the same way as in reportShow, so a click
         // and an impression with the same SDK info share a key.
         reportMethod(getScene(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MediationAdEcpmInfo showEcpm = AdEcpmHelper.getFullScreenAdShowEcpm(ad);
        String requestId = null, platform = null;
        if (showEcpm != null) {
            requestId = showEcpm.getRequestId();   //获取广告请求id
            platform = AppUtils2.normalizeBrand(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
        }
        String key = resolveId(platform, requestId);
        // 事件统计（点击）
        AdEventStore.getInstance().recordClick(key, getSlotType(), platform);
        // 平台点击上报
        AdManager2.getInstance().onPlatformShown(platform, getAdType());
        if (callback != null) {
            callback.onAdClicked();
        }
    }


    /**
     * 聚合跳过回调
     */
    private void onSkipped(AdCallback callback) {
        if (callback != null) {
            callback.onSkip();
        }
    }


    /**
     * Ad type 7 feeds the queue, adInfo and onPlatformShown, while slot type 4 is what
     * AdEventStore receives.
     */
    public int getAdType() {
        return 7;
    }

    public int getSlotType() {
        return 4;
    }

    public String getScene() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public void fail(int errorCode, String errorMsg, AdCallback callback) {
        // The countdown is released before reporting, so a failure ends the timed task just as a
        // show does.
        cancelTaskIfNeed();
         reportMethod(getScene(), StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        if (callback != null) {
            callback.onError(errorCode, errorMsg);//播放失败回调
        }
    }

}
