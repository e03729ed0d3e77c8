package sdkapi;

import android.app.Application;

import ads.EasterEggManager;
import ads.InitListener;
import ads.mediation.SdkBootstrap;

/**
 * The in-house SDK's entry: starting it loads the app's remote config through the ad SDK start
 * (SdkBootstrap), and its login API signs the member in with the back end.
 */
public final class AdLoader {
    private static final LoginApi LOGIN_API = new LoginApi();

    private AdLoader() {
    }

    public static void initialize(Application application, EasterEggManager config, InitCallback callback) {
        SdkBootstrap.initSdkWithConfig(application, config, toListener(callback));
    }

    /** Starts again with the config given before (after the privacy consent). */
    public static void startInit(InitCallback callback) {
        SdkBootstrap.addCallback(toListener(callback));
    }

    public static LoginApi getLoginApi() {
        return LOGIN_API;
    }

    private static InitListener toListener(final InitCallback callback) {
        return callback == null ? null : new InitListener() {
            @Override
            public void onSuccess() {
                callback.onInitSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onInitFailed(code, message);
            }
        };
    }
}
