package sdkinit;

import app.analytics.ResultListener;
import app.startup.BaseSplashApplication;

/**
 * The Application's listener on SdkManager's start-up result: once the SDK is up, the
 * application sets up its environment (ads, remote config, splash whitelist).
 */
public class SdkInitCallback implements ResultListener {

    private final BaseSplashApplication application;

    public SdkInitCallback(BaseSplashApplication application) {
        this.application = application;
    }

    /**
     * Only a true result changes anything; a false result leaves the startup mode as it was.
     */
    @Override
    public void onResult(boolean enable) {
        if (enable) {
            application.setStartupMode(true);
        }
    }

    /**
     * Messages from SdkManager are ignored.
     */
    @Override
    public void onMessage(String message) {
    }
}
