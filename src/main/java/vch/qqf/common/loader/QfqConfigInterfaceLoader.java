package vch.qqf.common.loader;

/**
 * 配置接口加载器：A/B 测试、功能与提现配置。
 */
public interface QfqConfigInterfaceLoader {

    /**
     * Each fetch answers with the raw response string. Parsing is left to the listener.
     */
    void fetchAbTestData(int version, IConfigResponseListener listener);

    void fetchFunctionConfigData(IConfigResponseListener listener);

    void fetchWithdrawConfigData(IConfigResponseListener listener);

    interface IConfigResponseListener {
        void onResponse(String data);
    }
}
