/*
 * Forwards requests for three kinds of remote configuration (A/B test, function and withdraw) to
 * their managers, then passes each result back to the caller's listener. No state is kept here
 * except one shared A/B test manager.
 */
package ads.loader.impl;

import remoteconfig.AbTestManager;
import remoteconfig.FunctionConfigManager;
import remoteconfig.WithdrawConfigManager;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * Feature: 相关配置更新
 * --------------
 */
public class ConfigInterfaceLoaderImpl implements QfqConfigInterfaceLoader {
    /**
     * Shared by every instance, so all A/B test requests go through this one manager object.
     */
    public static AbTestManager abTestManager = new AbTestManager();

    @Override
    public void fetchAbTestData(int version, final IConfigResponseListener listener) {
        abTestManager.requestConfig(version, data -> {
            // With a null listener the request still runs, but its result is dropped.
            if (listener != null) {
                listener.onResponse(data);
            }
        });
    }

    @Override
    public void fetchFunctionConfigData(final IConfigResponseListener listener) {
        FunctionConfigManager.getInstance().fetchConfig(data -> {
            if (listener != null) {
                listener.onResponse(data);
            }
        });
    }

    @Override
    public void fetchWithdrawConfigData(final IConfigResponseListener listener) {
        WithdrawConfigManager.getInstance().fetchConfig(data -> {
            if (listener != null) {
                listener.onResponse(data);
            }
        });
    }
}
