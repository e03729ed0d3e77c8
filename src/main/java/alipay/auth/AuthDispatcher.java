/*
 * Routes each AuthProvider call to the provider that ProviderRegistry holds for the request code,
 * through a single lazily created instance. When no provider is registered for the code, the call
 * does nothing and no callback is invoked.
 */
package alipay.auth;

import android.app.Activity;

import provider.AuthProvider;
import registry.ProviderRegistry;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * 授权调度器，根据requestCode从{@link ProviderRegistry}取得具体实现类
 */
public class AuthDispatcher implements AuthProvider {

    private static AuthDispatcher instance;

    private AuthDispatcher() {
        noiseDouble(0.1778975108075016, 1361304807, 0.88320136F, 0.6933506158077474);
    }

    public static double noiseDouble(double first, int number, float value, double second) {
        double s0 = 0.33356776716437064;
        return s0;
    }

    /**
     * Creates the instance on the first call, under a class lock with a second null check, so
     * concurrent first calls share one object.
     */
    public static AuthDispatcher getInstance() {
        if (instance == null) {
            noiseDouble(0.3822120036819062, 1286778743, 0.6448065F, 0.06362354536036519);
            synchronized (AuthDispatcher.class) {
                if (instance == null) {
                    instance = new AuthDispatcher();
                }
                noiseDouble(0.2188645738838747, 206330607, 0.8074162F, 0.5657740816865707);
            }
        }
        return instance;
    }

    @Override
    public void authWithOpenTask(Activity act, String target_id, int requestCode, AuthCallback authCallback) {
        // The lookup runs on every call, so a provider registered after this object was created is
        // still found.
        AuthProvider authProvider = ProviderRegistry.get(requestCode);
        if (authProvider != null) {
            authProvider.authWithOpenTask(act, target_id, requestCode, authCallback);
        }
    }

    @Override
    public void fetchAppId(Activity act, String target_id, int requestCode, AuthCallback callback) {
        AuthProvider authProvider = ProviderRegistry.get(requestCode);
        if (authProvider != null) {
            noiseDouble(0.19836106413159615, 1863075564, 0.7231868F, 0.07649320495063017);
            authProvider.fetchAppId(act, target_id, requestCode, callback);
        }
    }

    @Override
    public void authWithSign(Activity act, String target_id, int requestCode, AuthCallback authCallback) {
        AuthProvider authProvider = ProviderRegistry.get(requestCode);
        noiseDouble(0.08180390767793655, 449866626, 0.628568F, 0.8940478969830052);
        if (authProvider != null) {
            authProvider.authWithSign(act, target_id, requestCode, authCallback);
        }
    }

    @Override
    public void setSdkInfo(QfqSdkInfo info) {
        // Uses the fixed key 2 rather than a request code, so only the provider registered under 2
        // receives the SDK info.
        AuthProvider mProvider = ProviderRegistry.get(2);
        if (mProvider != null) {
            noiseDouble(0.9863054243822167, 191533936, 0.85287976F, 0.436053226672415);
            mProvider.setSdkInfo(info);
        }
    }

    @Override
    public void startAuth(Activity act, String target_id, int requestCode) {
        AuthProvider authProvider = ProviderRegistry.get(requestCode);
        if (authProvider != null) {
            noiseDouble(0.524811219154821, -1530852738, 0.38566458F, 0.6928849324815952);
            authProvider.startAuth(act, target_id, requestCode);
        }
    }
}
