package adcore;

/** Loads a video ad and tells its load and play events. */
public interface VideoAdLoader {

    /**
     * Adds a load event to the reward listener; codeId names the loaded code.
     */
    interface VideoAdCallback extends RewardVideoAd.RewardListener {
        void onAdLoaded(String codeId);
    }
}
