package adcore;

/**
 * A video ad shown full screen (reward, full-screen and interstitial videos of one network).
 * show(listener) shows the loaded ad, or waits for the load; show(listener, useCache) with
 * useCache false also stops keeping a loaded ad for later requests.
 */
public interface RewardVideoAd {

    /** What a video ad tells while it is shown. */
    interface RewardListener {
        /**
         * Only onAdShow and onError must be implemented; every other event is ignored by default.
         */
        void onAdShow(String codeId);

        void onError(int code, String message);

        default void onAdVideoBarClick() {
        }

        default void onSkippedVideo() {
        }

        /**
         * codeId names the code whose ad was shown and closed.
         */
        default void onAdClose(String codeId) {
        }

        default void onRewardVerify() {
        }

        /**
         * transId is the network's id for the completed view.
         */
        default void onVideoComplete(String transId) {
        }

        default void onVideoError(int code, String message) {
        }

        default void onVideoStateChange(int state, String message) {
        }

        default void onDownloadFinished() {
        }

        default void onInstalled() {
        }

        default void onDownloadFailed(int code, String message) {
        }

        default void onLoadSuccess(String codeId) {
        }

        default void onLoadFailed(int code, String message) {
        }
    }

    void show(RewardListener listener);

    void show(RewardListener listener, boolean useCache);
}
