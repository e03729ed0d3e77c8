// Stand-in for the Baidu AI-paint SDK com.baidu.mobads.ai.sdk.api.RewardCallback.
package com.baidu.mobads.ai.sdk.api;

public interface RewardCallback {
    void onReward(boolean rewarded);
}
