package callback;

/**
 * 识别授权(令牌)获取失败时的处理
 */
public class LoginHelper {

    public static void handleError(LoginCallback callback) {
        // All failure handling lives in LoginFallback; change it there.
        LoginFallback.handleFailure(callback);
    }
}
