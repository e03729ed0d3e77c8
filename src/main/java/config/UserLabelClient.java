package config;

import app.config2.AppConfigManager;
import app.config2.ConfigCallback;

/**
 * The user's label from the app's remote config: its "userLabelAnchor" names the start source
 * that earns the member flag.
 */
public final class UserLabelClient {

    /**
     * Holds no state; every fetch goes to AppConfigManager.
     */
    private static final UserLabelClient INSTANCE = new UserLabelClient();

    private UserLabelClient() {
    }

    public static UserLabelClient getInstance() {
        return INSTANCE;
    }

    /**
     * Hands over the whole config, and the caller reads userLabelAnchor itself.
     */
    public void fetchUserLabel(ConfigCallback callback) {
        AppConfigManager.getInstance().loadConfig(callback);
    }
}
