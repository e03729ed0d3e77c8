package adcore;

/** What a reward video shown by AdSdkFactory.showRewardVideo tells. */
public interface RewardVideoCallback {
    void onVideoShow();

    void onVideoComplete();

    /**
     * No code or message is passed; this only tells that the video failed.
     */
    void onVideoError();
}
