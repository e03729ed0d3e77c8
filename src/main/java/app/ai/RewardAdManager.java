/*
 * Connects the AI SDK's reward-ad requests to either a VIP bypass or the app's own rewarded-video
 * platform. initAds configures and initialises the SDK, then registers a listener. Whenever the
 * SDK asks for a rewarded ad, the listener checks UserVipManager. It either rewards at once or
 * plays a video and reports whether the reward was verified.
 */
package app.ai;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.ai.sdk.api.BDAIConfig;
import com.baidu.mobads.ai.sdk.api.BDAIManager;
import com.baidu.mobads.ai.sdk.api.RewardAdListener;
import com.baidu.mobads.ai.sdk.api.RewardCallback;
import com.blankj.utilcode.util.ActivityUtils;

import callback.AdCallback;
import sdk.core.AccountManager;
import app.device2.AppUtils2;
import app.reward.DialogConfig;

public class RewardAdManager {

    private static final String TAG = RewardAdManager.class.getSimpleName();

    private static class InstanceHolder {
        private static RewardAdManager instance = new RewardAdManager();
    }

    public static RewardAdManager getInstance() {
        return InstanceHolder.instance;
    }

    private RewardAdManager() {
    }

    // 初始化
    public void initAds(Context context, String aidAppId, String aidZId) {
        BDAIConfig bdaiConfig = new BDAIConfig.Builder()
                .setAppSid(aidAppId)
                .setUserAccountId(AppUtils2.getUniqueDeviceId(context))
                .setInterstitialApId(aidZId)// 设置插页半屏ZID
                .build();
        bdaiConfig.init(context);

        BDAIManager bdaiManager = new BDAIManager();
        bdaiManager.setRewardListener(new RewardAdListener() {
            @Override
            public void showRewardAd(RewardCallback callback) {
                // SDK请求展示激励视频广告时回调
                if (UserVipManager.getInstance().isVipActive()) {
                    // 会员直接发放奖励
                    if (callback != null) {
                        callback.onReward(true);
                    }
                } else {
                    // 播放激励视频广告
                    Activity ctx = ActivityUtils.getTopActivity();
                    // With no foreground activity the callback is never invoked, so the SDK gets
                    // no reward result for this request.
                    if (ctx == null) return;
                    DialogConfig dialogConfig = new DialogConfig(ctx, "AIdraw_reward");
                    AccountManager.getAdPlatform().loadRewardVideo(dialogConfig, new AdCallback.Listener() {
                        // Starts false for each request and only onRewardVerify sets it, so a
                        // video that fails or closes before verification reports no reward.
                        boolean isRewarded = false;

                        @Override
                        public void onResponse(boolean success, String info) {
                            if (callback != null) {
                                // The result depends on onRewardVerify having fired before this
                                // response; the success flag and info text are not used.
                                callback.onReward(isRewarded);
                            }
                        }

                        @Override
                        public void onRewardVerify() {
                            // 播放成功后的回调
                            isRewarded = true;
                        }
                    });
                }
            }
        });
    }
}
