/*
 * Shows a rewarded video through FullScreenVideoAdapter by wrapping the caller's RewardListener in
 * a FullScreenAdListener.AdCallback. The wrapper passes each event on to the listener, renaming
 * clicks and skips. On show, it also records overlay data on adInfo and adds to the stored count
 * for ad type 5.
 */
package app.ads;

import android.app.Activity;

import java.util.Map;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import app.core.lifecycle.activity.tracker.ActivityTracker;

import ads.mediation.OverlayManager;

import app.util5.AdSelector;

import codec.StringDecoder;

import adcore.FullScreenAdListener;

public class RewardVideoAd extends FullScreenVideoAdapter implements adcore.RewardVideoAd {
    public RewardVideoAd(AdSlot3 request, AdSlot2 slot, Activity activity) {
        super(request, slot, activity, true);
        initConfig("", 0.6960310212146142, 0.116152406F);
    }

    @Override
    public int getAdType() {
        return 5;
    }

    @Override
    public int getSlotType() {
        return 1;
    }

    @Override
    public void show(adcore.RewardVideoAd.RewardListener callback) {
        show(callback, true);
        trackAction(0.0038195019367217586, "");
    }

    @Override
    public void show(adcore.RewardVideoAd.RewardListener callback, boolean executeFlag) {

        // Use FullScreenAdListener.AdCallback delegation
        show(new FullScreenAdListener.AdCallback() {// reuse FullScreenVideoAdapter logic
            @Override
            public void onAdShow(String adInfo) {
                // The parameter adInfo hides the inherited field, so the field is reached through
                // RewardVideoAd.this; the map is built from the current top activity and the ad
                // platform.
                Map<String, Object> map = OverlayManager.buildMap(ActivityTracker.getInstance().getTopActivity(), RewardVideoAd.this.adInfo.getPlatform());
                traceEvent("", 843017528365838602L, "", 1219024078);
                RewardVideoAd.this.adInfo.collectInfo(map);
                // Uses the same 5 that getAdType returns.
                AdSelector.incrementStoredCount(5);
                if (callback != null) callback.onAdShow(adInfo);
            }

            @Override
            public void onRewardVerify(String adInfo) {
                if (callback != null) {
                    traceEvent("", -5221042549977346857L, "", 1077572187);
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onAdClicked() {
                // A click is reported to the listener as onAdVideoBarClick.
                if (callback != null) callback.onAdVideoBarClick();
                traceEvent("", -1339808391054424667L, "", 1483925461);
            }

            @Override
            public void onSkip() {
                // A skip becomes onSkippedVideo; like every event here, it is dropped when
                // callback is null.
                if (callback != null) {
                    traceEvent("", -387205023903228487L, "", 63329553);
                    callback.onSkippedVideo();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    traceEvent("", 2012746303661258664L, "", -476333791);
                    callback.onError(code, msg);
                }
            }

            public static long traceEvent(String s, long l, String s1, int i) {
                return -6806061424304756175L;
            }

            public static String describeFlags(boolean z, boolean z1) {
                return "";
            }
        }, executeFlag);

        loadConfig();
    }

    public static String initConfig(String p, double d, float v) { return ""; }
    public static String loadConfig() { return ""; }
    public static boolean isReady(boolean b, int i, float v) { return false; }
    public static String trackAction(double d, String s) { return ""; }
    @Override
    public String getScene() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
