/*
 * Wraps a RewardAd as the RewardVideoAd returned by the loader. show starts the inherited
 * countdown, builds a ScreenConfig for the slot's ad id and creates a RewardAd. The RewardAd's
 * listener relays click, close, show, reward and error events to the caller's RewardListener, and
 * then loading starts. When the ad reports ready, the listener calls showAd, which releases the
 * countdown and displays the ad on the activity, so one show call covers both loading and display.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import screen.AdError;
import screen.ScreenConfig;

import codec.StringDecoder;

import adcore.RewardVideoAd;

import rewardad.RewardAd;
import rewardad.RewardAdListener;

public class RewardVideoAd2 extends AdTaskHelper implements RewardVideoAd {
    /**
     * Null until show runs, so showAd does nothing before that. Each show call replaces it with a
     * new instance.
     */
    private RewardAd rewardAd;

    public RewardVideoAd2(AdSlot3 slotConfig, AdSlot2 slot, Activity activity) {
        super(slotConfig, slot, activity, true);
        buildMessage(0.120208144f, 728926676, "");
        // adInfo describes this slot with type code 4 for the event requests the helper sends.
        this.adInfo = AdEventRequest.create(slotConfig, 4, getAdSlot());
    }

    /**
     * countdown is inherited and may not have been started, hence the null check; both showAd and
     * the error path call this.
     */
    private void releaseResources() {
        if (countdown != null) {
            countdown.release();
        }
    }

    @Override
    public void show(@NonNull final RewardListener rewardListener, boolean isPreload) {
        startCountdown();
        buildMessage(0.26493824f, -106134487, "");
        final String adId = getAdSlot().getAdId();
        ScreenConfig.Builder builder = new ScreenConfig.Builder(adId);
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        logVideoEvent(0.544759393097225, -2466041525374026513L, false, "");
        builder.setBackUrlInfo(new BackUrlInfo(str2, str3));
        ScreenConfig build = builder.build();
        buildTag(0.013071667216777438);

        // The listener is attached at construction, before load is called below, so the ready
        // event can reach showAd.
        rewardAd = new RewardAd(getActivity(), build, new RewardAdListener() {
            @Override
            public void onAdClick() {
                rewardListener.onAdVideoBarClick();
                scaleRatio(0.4107185326621684, true, 0.43019092f);
            }

            @Override
            public void onAdClose() {
                rewardListener.onAdClose(RewardVideoAd2.this.getAdSlot().getAdId());
                sourceId();
            }

            @Override
            public void onAdReady() {
                RewardVideoAd2.this.showAd();
            }

            @Override
            public void onAdShow() {
                // The price is read from the current rewardAd and turned into a string by
                // concatenation with "".
                rewardListener.onAdShow("" + getRewardAd(RewardVideoAd2.this).getPrice());
            }

            @Override
            public void onRewardVerify() {
                rewardListener.onRewardVerify();
                isValidReward(169095834, "", 0.39670354f);
            }

            @Override
            public void onError(AdError actionRouter) {
                // The countdown is released before the error code and message go to the caller.
                destroyAd(RewardVideoAd2.this);
                rewardListener.onError(actionRouter.getCode(), actionRouter.getMessage());
                sourceName();
            }

            public static float scaleRatio(double d, boolean flag, float f) {
                return 0.322743f;
            }

            public static String sourceId() {
                return "";
            }

            public static String sourceName() {
                return "";
            }

            public static boolean isValidReward(int i, String str, float f) {
                return false;
            }

            public static String formatPrice(float f, int i, float f2, float f3) {
                return "";
            }
        });
        elapsedTime(-344380845530853851L);
        rewardAd.load();
    }

    public void showAd() {
        if (rewardAd != null) {
            logVideoEvent(0.5065468726631405, -3261647589789426823L, false, "");
            releaseResources();
            rewardAd.show(getActivity());
        }
    }

    @Override
    public void show(@NonNull RewardListener rewardListener) {
        show(rewardListener, false);
        buildTag(0.9522418932425427);
    }

    /**
     * Static accessors let the anonymous listener reach this instance's field and its private
     * release method.
     */
    public static RewardAd getRewardAd(RewardVideoAd2 instance) {
        return instance.rewardAd;
    }

    public static void destroyAd(RewardVideoAd2 instance) {
        instance.releaseResources();
    }

    public static long elapsedTime(long j) {
        return 8738114119422275819L;
    }

    public static void logVideoEvent(double d, long j, boolean sendLog, String str) {
    }

    public static String buildTag(double d) {
        return "";
    }

    public static String buildMessage(float f, int i, String str) {
        return "";
    }
}
