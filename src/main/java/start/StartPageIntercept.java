package start;

import com.google.gson.Gson;

import app.config2.AppConfigManager;
import app.config4.RemoteConfig;

/**
 * What the home asks about the start page: where this start came from (the splash code that
 * showed, such as "splash") and the app's remote config (Home/GetAppJsonConfig).
 */
public final class StartPageIntercept {

    public interface ConfigListener {
        void onConfig(RemoteConfig config);
    }

    /**
     * Null until setSource is called.
     */
    private static String source;

    private StartPageIntercept() {
    }

    public static String getSource() {
        return source;
    }

    public static void setSource(String startSource) {
        source = startSource;
    }

    /** Answers with null when the config could not be had. */
    public static void fetchConfig(ConfigListener listener) {
        AppConfigManager.getInstance().loadConfig(json -> listener.onConfig(
                json == null ? null : new Gson().fromJson(json.toString(), RemoteConfig.class)));
    }
}
