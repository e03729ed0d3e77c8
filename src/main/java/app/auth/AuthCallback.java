package app.auth;

/**
 * 认证回调接口
 */
public interface AuthCallback {
    
    /**
     * 认证成功
     * @param token 认证 token
     */
    void onSuccess(String token);
    
    /**
     * 认证失败
     * @param errorMsg 错误信息
     */
    void onFailure(String errorMsg);
    
    /**
     * 错误回调
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);
    
    /**
     * 是否需要重试
     * @return true 表示需要重试
     */
    boolean shouldRetry();
    
    /**
     * 处理取消操作
     * @return true 表示已处理
     */
    boolean onCancel();
}
