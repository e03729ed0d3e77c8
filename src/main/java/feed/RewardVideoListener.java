package feed;

import adcore.RewardVideoAd;

/**
 * Listener of a reward video: its events with empty bodies, for callers to override. When the ad
 * closes, the video counts as watched (onVideoComplete) if the reward was verified, else as a play
 * error; a play error during the video is reported the same way.
 */
public class RewardVideoListener implements RewardVideoAd.RewardListener {
    public static final int NOT_REWARDED = -2;

    /**
     * Never reset, so reusing one instance for a second video counts that video as rewarded.
     */
    private boolean rewarded;

    @Override
    public void onAdShow(String codeId) {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    /**
     * Not routed to onPlayError. Only onVideoError and closing without a reward reach it.
     */
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardVerify() {
        rewarded = true;
    }

    @Override
    public void onVideoError(int code, String message) {
        onPlayError(code, message);
    }

    @Override
    public void onAdClose(String codeId) {
        if (rewarded) {
            onVideoComplete(codeId);
        } else {
            // The -2 code marks a close without a reward, apart from the codes the SDK passes to
            // onVideoError.
            onPlayError(NOT_REWARDED, "closed before the reward");
        }
    }

    @Override
    public void onVideoComplete(String transId) {
    }

    public void onPlayError(int code, String message) {
    }
}
