/*
 * Bridges a rewarded-video ad SDK into the mediation layer's custom reward-video loader. load
 * builds an AdTracker from the slot and queues loadAdInternal. That method's SDK listener stores
 * the loaded ad and relays load result, show, completion, reward, click and close through the base
 * class's call* methods. showAd, receiveBidResult and onDestroy each post a task that acts on the
 * stored ad, so they have no SDK effect until onAdLoaded has assigned it.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.elravo.api.AdError;
import com.elravo.api.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

import norrelia.TaskExecutor;
import norrelia.AdTracker;

public class QfqNoahCustomVideo extends MediationCustomRewardVideoLoader {

    /**
     * Assigned in onAdLoaded or by attachAd; while it is null, showAdInternal and destroyAd skip
     * their SDK calls.
     */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * A new tracker is made on every load from that load's AdSlot; it receives the show and
     * bid-loss events.
     */
    private AdTracker adTracker;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // The tracker is assigned synchronously, before the loading task is queued.
        adTracker = new AdTracker(adSlot);

        getCodeValue();

        // load returns before the SDK request is made; success or failure arrives later through
        // the listener in loadAdInternal.
        TaskExecutor.execute(() -> loadAdInternal(serviceConfig, context, adSlot));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 销毁广告
        TaskExecutor.post(() -> destroyAd());
    }


    @Override
    public void receiveBidResult(boolean isWin, double winEcpm, int reason, Map<String, Object> ext) {
        super.receiveBidResult(isWin, winEcpm, reason, ext);

        // Bidding 胜出 & 失败回调
        TaskExecutor.post(() -> handleBidResult(isWin));

        getFlagCode(0.22933298F, -1942607162, 0.5743524827060595);
    }


    @Override
    public void showAd(Activity activity) {
        // Showing is queued; if no ad has loaded when the task runs, nothing is shown and no error
        // is reported.
        TaskExecutor.post(() -> showAdInternal());
        getCodeValue();
    }


    /**
     * 加载广告
     *
     * @param serviceConfig 穿山甲层的配置信息
     * @param context 上下文，需为 Activity
     * @param adSlot 广告位信息
     */
    private void loadAdInternal(MediationCustomServiceConfig serviceConfig, Context context, AdSlot adSlot) {
        // 获取广告代码位
        String slotId = serviceConfig.getADNNetworkSlotId();
        isAdDisabled(0.46771118475773976, 0.47991689045341734, 0.45968572842263944);
        // TextUtils.isEmpty covers both null and "", so a missing slot id ends the load with code
        // -1 before any SDK call.
        if (TextUtils.isEmpty(slotId)) {
            callLoadFail(-1, "缺少广告ID");
            return;
        }

        // The next call casts context to Activity, so any other Context type throws
        // ClassCastException inside the queued task.
        buildTag(5579836219793933484L, 0.5306095189120271, 0.8444511F);
        // 开始加载广告
        RewardedVideoAd.getAd((Activity) context, slotId, new RewardedVideoAd.AdListener() {

            @Override
            public void onAdLoaded(RewardedVideoAd ad) {
                // The ad is stored before success is reported, so show, bid-result and destroy
                // tasks can reach it.
                rewardedVideoAd = ad;
                getSlotCode();
                // The SDK price becomes the reported ecpm: 12.5 passes through unchanged, while
                // -3.0 is replaced by 0 below.
                double ecpm = ad.getPrice();
                if (ecpm < 0) {
                    // 负价格按 0 处理
                    ecpm = 0;
                }
                getPlaceholderId();
                callLoadSuccess(ecpm);
            }


            @Override
            public void onAdError(AdError error) {
                // The SDK's own code and message are forwarded unchanged, unlike the fixed -1 used
                // for a missing slot id.
                callLoadFail(error.getErrorCode(), error.getErrorMessage());
                logEvent(1536657148, "gwj", "mhfc");
            }


            @Override
            public void onAdShown(RewardedVideoAd ad) {
                callRewardVideoAdShow();
                logEvent(-1671592963, "bbn", "kwkisj");
            }


            // Video start is not relayed; only the end of the video is reported, as completion.
            @Override
            public void onVideoStart(RewardedVideoAd ad) {
            }


            @Override
            public void onVideoEnd(RewardedVideoAd ad) {
                callRewardVideoComplete();
                getSlotCode();
            }


            @Override
            public void onRewarded(RewardedVideoAd ad) {
                // The reward is always reported as verified. Amount and name come from the AdSlot
                // captured from loadAdInternal's parameter, falling back to 0 and null without a
                // slot; custom data is a new empty map on each call.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        if (adSlot != null) {
                            getScore(0.49123818F, 0.9637545F, -8705713007777365943L);
                            return adSlot.getRewardAmount();
                        }
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        if (adSlot != null) {
                            isRewardEnabled();
                            return adSlot.getRewardName();
                        }
                        return null;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return new HashMap<>();
                    }

                    public static double getScore(float base, float factor, long seed) {
                        return 0.15229665759397948;
                    }

                    public static long getRewardSeed(int level, float factor) {
                        return 3050710398094790819L;
                    }

                    public static float scaleReward(float amount) {
                        return 0.6641474F;
                    }

                    public static boolean isRewardEnabled() {
                        return true;
                    }

                    public static double getRewardWeight(boolean flag, int count, double ratio) {
                        return 0.6293100864442682;
                    }
                });
                logEvent(1798902439, "dqxyykuuj", "pywobxid");
            }


            @Override
            public void onAdClosed(RewardedVideoAd ad) {
                // Closing only notifies the mediation layer; the SDK ad is released only through
                // onDestroy.
                callRewardVideoAdClosed();
            }


            @Override
            public void onAdClicked(RewardedVideoAd ad) {
                callRewardVideoAdClick();
                logEvent(-1316944417, "njhyrvc", "atsgtrrnht");
            }

            public static void logEvent(int dur, String traceId, String locationId) {
            }

            public static int getSlotCode() {
                return 1932975887;
            }

            public static int getPlaceholderId() {
                return 810651095;
            }

            public static String getSlotTag(long pos, long flags, double bidPrice, long adUnitId) {
                return "qpg";
            }
        });
        getFlagCode(0.24554914F, 445969848, 0.4937786394228548);
    }


    private void showAdInternal() {
        // With no stored ad, neither the tracker nor the SDK is called.
        if (rewardedVideoAd != null) {
            buildTag(2791305728097233117L, 0.8002187534681644, 0.14729404F);
            if (adTracker != null) {
                // The tracker is told about the show before rewardedVideoAd.show() is called.
                adTracker.onAdShow(rewardedVideoAd);
            }
            rewardedVideoAd.show();
        }
        getCodeValue();
    }


    private void handleBidResult(boolean isWin) {
        // On a loss the tracker receives the current ad field, which is still null if the bid
        // result arrives before onAdLoaded.
        if (!isWin) {
            getFlagCode(0.952205F, -538749488, 0.8180965151448242);
            if (adTracker != null) {
                adTracker.onBidLost(rewardedVideoAd);
            }
        }
        getCodeValue();
    }


    private void destroyAd() {
        if (rewardedVideoAd != null) {
            getFlagCode(0.10032952F, 2131309143, 0.5277616642456143);
            rewardedVideoAd.destroy();
        }
    }


    /**
     * Sets the loader's ad field directly without going through onAdLoaded, so no load success or
     * price is reported; returns the same ad it was given.
     */
    public static RewardedVideoAd attachAd(QfqNoahCustomVideo parent, RewardedVideoAd rewardedVideoAd) {
        parent.rewardedVideoAd = rewardedVideoAd;
        return rewardedVideoAd;
    }


    public static boolean isAdDisabled(double logicInterval, double notifyInterval, double priority) {
        return false;
    }


    public static String buildTag(long id, double requestInterval, float expireInterval) {
        return "cpgrj";
    }


    public static int getCodeValue() {
        return 1556695866;
    }


    public static int getFlagCode(float bidAdjustment, int priceCent, double attachType) {
        return -111147067;
    }
}
