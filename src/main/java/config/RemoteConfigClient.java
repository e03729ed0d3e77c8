package config;

import app.config2.AppConfigManager;
import app.config2.ConfigCallback;

/** The app's remote config (Home/GetAppJsonConfig), as AppConfigManager holds it. */
public final class RemoteConfigClient {

    /**
     * Created eagerly and holds no state. All loading and caching belong to AppConfigManager.
     */
    private static final RemoteConfigClient INSTANCE = new RemoteConfigClient();

    private RemoteConfigClient() {
    }

    public static RemoteConfigClient getInstance() {
        return INSTANCE;
    }

    /** Answers with the config, or null when it could not be had. */
    public void fetchConfig(ConfigCallback callback) {
        AppConfigManager.getInstance().loadConfig(callback);
    }
}
