package callback;

/**
 * 获取令牌 / 登录结果回调：成功调用 success，失败调用 error。
 */
public interface LoginCallback {

    void success();

    /**
     * Carries no detail, so callers learn only that it failed.
     */
    void error();
}
