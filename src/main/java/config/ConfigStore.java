package config;

import org.json.JSONArray;

import app.config2.AppConfigManager;
import app.config2.ConfigCallback;

/**
 * The user configs of the app's remote config ("userConfig", a list): each entry carries its
 * "parameters".
 */
public class ConfigStore {

    /** Answers with the entry at the index, or null when there is none. */
    public void fetchByIndex(int index, ConfigCallback callback) {
        AppConfigManager.getInstance().loadConfig(config -> {
            JSONArray entries = config == null ? null : config.optJSONArray("userConfig");
            // optJSONObject gives null for a negative or too large index, or for an entry that is
            // not an object. The callback then gets null instead of an exception.
            callback.onConfigLoaded(entries == null ? null : entries.optJSONObject(index));
        });
    }
}
