// Stand-in for the vivo ad SDK's reward video listener (named rewardad.RewardAdListener by the code).
package rewardad;

import screen.AdError;

public interface RewardAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onRewardVerify();
    void onAdClose();
    void onError(AdError error);
}
