package norrelia;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频广告回调接口
 */
public interface AdRewardListener  extends AdBaseListener {
    // 广告加载成功回调
    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    // 广告加载失败回调
    void onRewardError(int code, String message);
}
