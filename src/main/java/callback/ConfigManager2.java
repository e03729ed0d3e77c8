package callback;

/**
 * 后台任务完成的回调, 带回任务的结果
 */
public interface ConfigManager2 {
    /**
     * res is untyped, so the receiver must cast it to the task's result type.
     */
    void result(Object res);
}
