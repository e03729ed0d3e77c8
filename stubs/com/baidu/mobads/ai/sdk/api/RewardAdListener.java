// Stand-in for the Baidu AI-paint SDK com.baidu.mobads.ai.sdk.api.RewardAdListener: the app shows its own
// reward ad when the SDK asks and answers through the callback.
package com.baidu.mobads.ai.sdk.api;

public interface RewardAdListener {
    void showRewardAd(RewardCallback callback);
}
