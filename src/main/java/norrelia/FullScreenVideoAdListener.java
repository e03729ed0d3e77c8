/*
 * AdBaseListener subtype that receives the loaded TTFullScreenVideoAd on success, or a code and
 * message on failure.
 */
package norrelia;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public interface FullScreenVideoAdListener extends AdBaseListener {
    // 广告加载成功回调
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    // 广告加载失败回调
    void onFullScreenError(int code, String message);
}
