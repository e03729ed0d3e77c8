package norrelia;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.elravo.api.NativeAd;
import com.elravo.api.RewardedVideoAd;

import app.adstats.AdEventStore;

/**
 * Tracks a custom-network (elravo) ad loaded for a mediation slot: its impression goes to the
 * day's ad events with its price; lost bids are counted.
 */
public class AdTracker {
    public static final String PLATFORM = "elravo";

    private final String codeId;
    private int lostBids;

    public AdTracker(AdSlot slot) {
        // A null slot leaves codeId null, which then reads as "null" in the impression key.
        this.codeId = slot == null ? null : slot.getCodeId();
    }

    public void onAdShow(Object ad) {
        // Rewarded video is recorded as type 4, any other ad as 0.
        int type = ad instanceof RewardedVideoAd ? 4 : 0;
        // Keyed by slot and the ad object's identity hash, so showings of one ad object share a
        // key.
        AdEventStore.getInstance().recordImpression(codeId + ":" + System.identityHashCode(ad), type,
                String.valueOf(priceOf(ad)), PLATFORM);
    }

    public void onBidLost(Object ad) {
        lostBids++;
    }

    private static double priceOf(Object ad) {
        if (ad instanceof RewardedVideoAd) {
            return ((RewardedVideoAd) ad).getPrice();
        }
        if (ad instanceof NativeAd) {
            return ((NativeAd) ad).getPrice();
        }
        // Any other kind of ad is recorded at price 0.
        return 0;
    }
}
