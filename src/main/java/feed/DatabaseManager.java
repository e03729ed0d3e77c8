package feed;

import adcore.RewardVideoAd;

/**
 * Listener of a full-screen video: its events with empty bodies, for callers to override. The
 * video counts as watched (onVideoComplete) when the ad closes.
 */
public class DatabaseManager implements RewardVideoAd.RewardListener {
    @Override
    public void onAdShow(String codeId) {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdClose(String codeId) {
        // Closing counts as watched no matter what came before, skips and errors included. No
        // reward check is made.
        onVideoComplete(codeId);
    }

    @Override
    public void onVideoComplete(String transId) {
    }
}
