/*
 * Loads a rewarded video through the com.bytedance openadsdk mediation layer, shows it, and relays
 * playback events to a caller's RewardListener. show() starts the countdown and submits this
 * adapter with the listener to a RequestQueue, whose Loader2 contract this class fills with load()
 * and deliver(). A ValueHolder is shared across these steps: load() puts the cached ad in it,
 * deliver() shows the ad from it, and the interaction callbacks read bidding data through the
 * tracker tied to it. deliver() may open a tips overlay kept in tipsDialog, which the callbacks
 * later show, restart, hide or release. Failures go through fail(), which reports, releases the
 * countdown and notifies the listener.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.Locale;
import java.util.Map;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import app.ad.sdk.config.model.SdkModels;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ads.core.network.bean.AppConfig;
import sdk.ad.core.api.error.AdErrorCode;
import app.core.lifecycle.activity.tracker.ActivityTracker;

import codec.StringDecoder;

import app.adstats.AdEventStore;

import adcore.RewardVideoAd;
import adcore.AdEventSink;

import norrelia.AdHost;

import app.util5.AppUtils2;
import app.util5.AdEcpmHelper;
import app.util5.AdSelector;
import app.util5.OverlayLifecycleHandler;

import ads.mediation.BiddingEcpmTracker;
import ads.mediation.OverlayManager;
import ads.mediation.AdFrequencyCache;

import adsdk.init.AdManager2;

/**
 * 穿山甲激励视频广告适配器。
 * <p>
 * 实现{@link RewardVideoAd}接口，封装适配器逻辑：负责激励视频广告加载（含中介缓存）、
 * 展示及各阶段回调事件的监听与分发。支持模板配置的引导弹窗和奖励回调验证机制。
 * </p>
 */
public class RewardVideoAdapter extends AdTaskHelper implements RewardVideoAd, AdEventSink, RequestQueue.Loader2<ValueHolder<TTRewardVideoAd>, RewardVideoAd.RewardListener> {

    /**
     * Created by deliver() only when the template setting matches; otherwise it stays null or
     * keeps an earlier instance, so every callback null-checks it before show, restart, hide or
     * release.
     */
    private OverlayLifecycleHandler tipsDialog;

    /**
     * Final, so one queue serves the adapter's whole life; it is built from the slot's channel,
     * type 4 and the code id, and both show() and setAdHost() hand this adapter to it.
     */
    private final RequestQueue<ValueHolder<TTRewardVideoAd>, RewardVideoAd.RewardListener> presenter;

    public RewardVideoAdapter(AdSlot3 request, AdSlot2 adSlot, Activity activity) {
        super(request, adSlot, activity, true);

        traceOffset(0.45565112296960075, 4102627717589767029L);
        // Type 4 here is the same value passed to the RequestQueue and to
        // AdSelector.incrementStoredCount, so the event record, queue and stored count use one
        // type.
        this.adInfo = AdEventRequest.create(request, 4, getAdSlot());
        String channel = getAdSlot().getChannel();
        String codeId = getAdSlot().getAdId();
        trackProgress("", 0.60758317F, "");
        // A missing ad id becomes an empty string, so the queue is never built with a null code
        // id.
        if(codeId == null){
            codeId = "";
        }

        this.presenter = new RequestQueue<>(channel, 4, codeId);
    }

    /**
     * 销毁穿山甲中介管理器，释放广告相关资源。
     * 从广告对象中获取{@link MediationRewardManager}并调用destroy()销毁。
     *
     * @param ad 待销毁的广告对象，可为null
     */
    private void destroyMediation(TTRewardVideoAd ad) {
        if (ad != null) {
            MediationRewardManager mediationManager = ad.getMediationManager();
            trackProgress("", 0.058032393F, "");
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
        trackProgress("", 0.7784331F, "");
    }

    /**
     * The ad is read from the holder once and captured, so every callback reads eCPM from, and
     * destroys, that same instance; listener may be null and each callback checks it before
     * forwarding.
     */
    private TTRewardVideoAd.RewardAdInteractionListener createInteractionListener(ValueHolder<TTRewardVideoAd> holder, RewardVideoAd.RewardListener listener) {
        TTRewardVideoAd ad = holder.getValue();
        return new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                traceCode();
                // Show-time eCPM info may be absent; then name, request id and eCPM stay null and
                // are passed as null to the impression store, frequency cache and listener.
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getRewardAdShowEcpm(ad);
                String showEcpm = null;
                String requestId;
                String name;
                if (ecpmInfo != null) {
                    name = AppUtils2.normalizeBrand(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    // Platform and slot id on adInfo are overwritten only when the normalized
                    // brand is non-empty; otherwise adInfo keeps the platform it already held,
                    // though the eCPM below is still recorded.
                    if (!AppUtils2.isEmpty(name)) {
                        trackFlag(0.20897543F, "", -3789889752297722361L);
                        adInfo.platform(name).codeId(ecpmInfo.getSlotId()).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    requestId = ecpmInfo.getRequestId();
                    showEcpm = ecpmInfo.getEcpm();
                    traceTime( 0.5112993131194374, 1033896185, 0.816742F, "");
                    adInfo.ecpm(showEcpm);
                } else {
                    name = null;
                    requestId = null;
                }

                // Must run after the platform update above, because the info map is built from
                // adInfo's current platform together with the top activity.
                Activity activity = ActivityTracker.getInstance().getTopActivity();
                Map<String, Object> infoMap = OverlayManager.buildInfoMap(activity, adInfo.getPlatform());

                // h. adInfo收集信息
                trackFlag(0.7240667F, "", -3272949234720240826L);
                adInfo.collectInfo(infoMap);

                // Looked up by the same holder used in load() and deliver(), so the shown eCPM is
                // passed to the tracker that received the bidding data there.
                BiddingEcpmTracker manager = BiddingEcpmTracker.of(holder);
                manager.reportExposureFailure(showEcpm);

                // One resolved id links the impression record and the reported event.
                String resolvedId = RewardVideoAdapter.this.resolveId(name, requestId);
                AdEventStore.getInstance().recordImpression(resolvedId, 0, showEcpm, name);
                traceTime( 0.580770843463232, -1500584109, 0.29412127F, "");
                RewardVideoAdapter.this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", resolvedId);
                // Saves the shown platform and eCPM under this ad type; load() reads the stored
                // counts back with loadCounts and attaches them to the next mediation slot.
                AdFrequencyCache.save(RewardVideoAdapter.this.adInfo.getType(), name, showEcpm);
                traceTime( 0.14413121245364624, 948341092, 0.6716688F, "");
                AdSelector.incrementStoredCount(4);
                RewardVideoAd.RewardListener rewardListener = listener;
                if (rewardListener != null) {
                    rewardListener.onAdShow(showEcpm);
                }

                trackFlag(0.13367057F, "", -3574764509605652695L);
                // The overlay opened in deliver() is shown again once the ad itself is on screen.
                if (tipsDialog != null) {
                    tipsDialog.show();
                }

            }

            @Override
            public void onAdClose() {
                RewardVideoAdapter.this.reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                traceCode();
                // Close forwards the slot id, not the request id, and falls back to an empty
                // string when no eCPM info exists.
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getRewardAdShowEcpm(ad);
                String requestId = "";
                if (ecpmInfo != null) {
                    requestId = ecpmInfo.getSlotId();
                }
                RewardVideoAd.RewardListener rewardListener = listener;
                if (rewardListener != null) {
                    traceTime( 0.3782508935933745, -1450435082, 0.77174914F, "");
                    rewardListener.onAdClose(requestId);
                }

                // The overlay is released and then the mediation manager destroyed, freeing both
                // once the user closes the ad.
                if (tipsDialog != null) {
                    tipsDialog.release();
                }

                traceTime( 0.3126264491646229, -1225127748, 0.740512F, "");
                RewardVideoAdapter.this.destroyMediation(ad);
            }

            @Override
            public void onAdVideoBarClick() {
                // Without eCPM info both brand and request id stay null, and the click record and
                // platform notification receive null.
                String adSource = null;

                RewardVideoAdapter.this.reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                traceCode();
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getRewardAdShowEcpm(ad);

                String requestId = null;
                if (ecpmInfo != null) {
                    requestId = ecpmInfo.getRequestId();
                    traceCode();
                    adSource = AppUtils2.normalizeBrand(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }

                String resolvedId = RewardVideoAdapter.this.resolveId(adSource, requestId);
                AdEventStore.getInstance().recordClick(resolvedId, 0, adSource);
                // Click notifies the manager with the brand and type 4.
                AdManager2.getInstance().onPlatformShown(adSource, 4);

                trackFlag(0.20644063F, "", -2308087626402492829L);
                RewardVideoAd.RewardListener rewardListener = listener;
                if (rewardListener != null) {
                    rewardListener.onAdVideoBarClick();
                }

            }

            // All five arguments are ignored, so the listener is notified on every call whatever
            // they hold.
            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                RewardVideoAdapter.this.reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                trackFlag(0.27602518F, "", -8816260193140155170L);
                RewardVideoAd.RewardListener rewardListener = listener;
                if (rewardListener != null) {
                    rewardListener.onRewardVerify();
                }

            }

            // Empty body: reward arrival is not forwarded, so rewards reach the listener only
            // through onRewardVerify.
            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
            }

            @Override
            public void onSkippedVideo() {

                RewardVideoAdapter.this.reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                traceTime( 0.7974219121335953, 545051847, 0.8019464F, "");
                RewardVideoAd.RewardListener rewardListener = listener;
                if (rewardListener != null) {
                    rewardListener.onSkippedVideo();
                }

                // Skipping restarts the overlay instead of hiding or releasing it.
                if (tipsDialog != null) {
                    traceCode();
                    tipsDialog.restart();
                }
            }

            @Override
            public void onVideoComplete() {

                // Completion is reported but not forwarded to the listener.
                RewardVideoAdapter.this.reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                trackFlag(0.4424019F, "", -7005049769044137163L);

            }

            @Override
            public void onVideoError() {
                // Playback errors go through fail(), which also releases the countdown; the
                // overlay is then hidden, not released, and the mediation manager destroyed.
                AdErrorCode error = AdErrorCode.REWARD_VIDEO_SHOW_ERROR;
                traceCode();
                RewardVideoAdapter.this.fail(error.getErrorCode(), error.getMessage(), listener);
                if (tipsDialog != null) {
                    tipsDialog.hide();
                }

                traceCode();
                RewardVideoAdapter.this.destroyMediation(ad);
            }

            // Each of these returns a constant and ignores its arguments, so calling it changes no
            // state.
            public static long traceTime(double d, int i, float f, String str) {
                return -3324046026726886946L;
            }

            public static int traceCode() {
                return -176430921;
            }

            public static boolean trackFlag(float f, String str, long j) {
                return false;
            }
        };
    }

    /**
     * 关闭广告加载器的计时器
     */
    private void closeLoader() {
        // Null-checked because the countdown may not exist; release can run more than once per
        // request, as deliver() releases it and then fail() releases it again when the ad is not
        // ready.
        if (this.countdown != null) {
            trackStep("");
            this.countdown.release();
        }
    }

    /**
     * Releases the countdown first, optionally opens the tips overlay, then shows the ad only when
     * its mediation manager reports ready.
     */
    @Override
    public void deliver(ValueHolder<TTRewardVideoAd> holder, RewardListener listener) {

        // a. 取消计时
        closeLoader();

        // b. 按模板配置显示激励视频提示
        trackProgress("", 0.045078576F, "");
        SdkModels.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel != null) {
            AppConfig templateConfig = configModel.getTemplate();
            if (templateConfig != null) {
                // A null config, template or setting skips the overlay and leaves tipsDialog as it
                // was.
                String value = templateConfig.getShowRewardVideoTips();
                String expected = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Calling equals on the decoded value keeps a null setting from throwing.
                if (expected.equals(value)) {
                    traceOffset(0.03214234212239109, 51325163845302705L);
                    tipsDialog = new OverlayLifecycleHandler(getActivity());
                    tipsDialog.show();
                }
            }
        }

        // c. 获取穿山甲广告
        traceOffset(0.8749176053928653, -8176749208547595184L);
        TTRewardVideoAd ad = holder.getValue();
        // A null ad fails with the unknown-error code; a missing or not-ready manager fails with
        // the not-ready code.
        if (ad != null) {
            MediationBaseManager manager = ad.getMediationManager();
            if (manager != null && manager.isReady()) {
                trackStep("");
                BiddingEcpmTracker tracker = BiddingEcpmTracker.of(holder);
                // Best eCPM and cache list are stored in the tracker tied to this holder before
                // the listener is attached.
                tracker.updateFrom(manager.getBestEcpm(), manager.getCacheList());
                // The listener is set before the show call so callbacks fired by showing reach it.
                ad.setRewardAdInteractionListener(createInteractionListener(holder, listener));
                ad.showRewardVideoAd(getActivity());
            } else {
                traceOffset(0.872819976525921, 5854244314423956210L);
                AdErrorCode error = AdErrorCode.REWARD_VIDEO_NOT_READY;
                fail(error.getErrorCode(), error.getMessage(), listener);
            }
        } else {
            AdErrorCode error = AdErrorCode.REWARD_VIDEO_UNKNOWN_ERROR;
            fail(error.getErrorCode(), error.getMessage(), listener);
        }

    }

    @Override
    public void load(RequestQueue.Callback<ValueHolder<TTRewardVideoAd>> callback) {

        // A fresh holder per load; the ad enters it only in onRewardVideoCached, which hands it to
        // the callback with the ad id.
        ValueHolder<TTRewardVideoAd> holder = new ValueHolder<>();

        TTAdNative adManager = TTAdSdk.getAdManager().createAdNative(getActivity());
        traceOffset(0.035106799595349014, -9039813058714718980L);

        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        traceOffset(0.3315475881620289, -5154994536158571977L);
        // Counts saved by onAdShow for this ad type and the holder tracker's extras become extra
        // objects on the mediation slot.
        Map<String, String> s4 = AdFrequencyCache.loadCounts(this.adInfo.getType());
        MediationAdSlot.Builder builder = (new MediationAdSlot.Builder()).setExtraObject(s1, s4).setExtraObject(s2, BiddingEcpmTracker.of(holder).getExtras()).setBidNotify(true);
        trackStep("");
        // Loads muted, at volume zero, without a SurfaceView.
        builder.setMuted(true).setVolume((float) 0).setUseSurfaceView(false);

        // 设置奖励数量与名称
        traceOffset(0.5119218987874433, 2863716085082860917L);
        // Reward amount and name are set only for a positive amount; zero or negative leaves both
        // unset.
        if (this.request.getRewardAmount() > 0) {
            builder.setRewardAmount(this.request.getRewardAmount()).setRewardName(this.request.getRewardName());
        }

        trackProgress("", 0.46100903F, "");
        // Request orientation 0 maps to 1 and any other value to 2, so orientation 1 becomes 2;
        // the user id is the manager's channel.
        AdSlot.Builder codeBuilder = (new AdSlot.Builder()).setCodeId(this.getAdSlot().getAdId()).setOrientation(this.request.getOrientation() == 0 ? 1 : 2).setUserID(AdManager2.getInstance().getChannel());
        trackProgress("", 0.33165514F, "");
        codeBuilder.setMediationAdSlot(builder.build());
        AdSlot codeId = codeBuilder.build();
        adManager.loadRewardVideoAd(codeId, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, final String message) {
                // a. 取消计时
                RewardVideoAdapter.this.closeLoader();

                // b. 回调错误
                trackResult(645898538, true, 0.3769526F, "");
                // The countdown is already released even when callback is null; the message is
                // formatted with the default locale from the error's message, the SDK code and the
                // SDK message.
                if (callback != null) {
                    AdErrorCode error = AdErrorCode.REWARD_VIDEO_LOAD_ERROR;
                    String format = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage(), code, message);
                    callback.error(error.getErrorCode(), format);
                }
            }

            // Ignored so the callback receives the ad only once it is cached.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // ignore
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // a. 回调激励视频加载完成
                if (callback != null) {
                    trackResult(341676522, true, 0.09573227F, "");
                    holder.setValue(ttRewardVideoAd);
                    callback.onResult(getAdSlot().getAdId(), holder);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // ignore
            }

            public static String trackLabel() {
                return "";
            }

            // Constant-returning helpers with no side effects.
            public static boolean trackResult(int x, boolean y, float z, String n) {
                return false;
            }

            public static float trackRatio(int x, String y) {
                return 0.5926626F;
            }

            public static boolean trackCheck(long i, double d, String str) {
                return true;
            }
        });
        trackProgress("", 0.34606004F, "");

    }

    /**
     * Starts the countdown before queuing; with isShow false the queue is stopped first, yet this
     * adapter and listener are still submitted.
     */
    @Override
    public void show(@NonNull RewardListener listener, boolean isShow) {
        // a. 开始计时
        this.startCountdown();

        trackStep("");
        if (!isShow) {
            this.presenter.stop();
        }

        traceOffset(0.6699416866803416, -6733675588658746998L);
        this.presenter.submit(this, listener);

    }

    @Override
    public void setAdHost(@NonNull AdHost host) {
        // Hands this adapter and the host to the same queue that show() submits to.
        this.presenter.enqueue(this, host);
        traceOffset(0.058483770153428316, -9162603906534287727L);
    }

    /**
     * 统一处理广告加载/展示失败的情况
     * 执行逻辑：
     * 1. 记录错误上报事件（包含错误信息）
     * 2. 关闭加载器计时器
     * 3. 触发外部传入的RewardListener的onError回调，通知广告操作失败
     *
     * @param errorCode 错误码，用于标识具体的错误类型
     * @param errorMsg  错误描述信息，包含错误的详细原因
     * @param listener  奖励视频广告的回调监听器，用于通知外部广告错误状态
     */
    @Override
    public void fail(int errorCode, String errorMsg, RewardListener listener) {
        // b. 记录上报广告事件
        reportMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        // c. 关闭计时
        trackProgress("", 0.91596735F, "");
        // Runs even when listener is null, so a failure always releases the countdown.
        closeLoader();
        // d.回调上层错误
        if (listener != null) {
            // A null listener only suppresses the callback; reporting and countdown release have
            // already run.
            listener.onError(errorCode, errorMsg);
        }
        traceOffset(0.13255058689920096, -2079913572888238968L);

    }

    @Override
    public void show(@NonNull RewardListener listener) {
        // Passing true means the queue is never stopped on this path.
        this.show(listener, true);
    }

    /**
     * These helpers return constants and ignore their arguments, so calls to them affect no state
     * or control flow.
     */
    public static long traceOffset(double d, long l) {
        return 2516757044230400981L;
    }

    public static boolean trackStep(String str) {
        return true;
    }

    public static boolean trackProgress(String str, float f, String str2) {
        return false;
    }
}
