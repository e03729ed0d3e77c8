// Stand-in for the Baidu AI-paint SDK com.baidu.mobads.ai.sdk.api.BDAIManager: holds the app's reward-ad
// listener, which the AI-paint screen asks before a paid feature.
package com.baidu.mobads.ai.sdk.api;

public class BDAIManager {
    private static RewardAdListener rewardListener;

    public void setRewardListener(RewardAdListener listener) {
        rewardListener = listener;
    }

    public static RewardAdListener getRewardListener() {
        return rewardListener;
    }
}
