package callback;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 识别授权(令牌)获取失败时的处理: 提示用户稍后再试
 */
public class LoginFallback {

    /**
     * Tells the user to retry later through a short toast.
     */
    public static void handleFailure(LoginCallback callback) {
        ToastUtils.showShort("识别服务授权失败，请稍后重试");
    }
}
