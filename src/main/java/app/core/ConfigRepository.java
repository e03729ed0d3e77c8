/*
 * Implements ConfigApi by forwarding to the user label client, the remote config client and a
 * lazily created ConfigStore, and calls the caller's callback only when it is non-null. refresh()
 * starts all three loads; it discards the first two results and keeps the label anchor from the
 * third.
 */
package app.core;

import org.json.JSONObject;

import app.util3.NumberFormatUtils;

import config.ConfigStore;
import config.RemoteConfigClient;
import config.UserLabelClient;

import sdk.core.ConfigApi;
import api.NameLookup;

public class ConfigRepository implements ConfigApi {
    private ConfigStore userConfig;
    /**
     * Set by refresh(). It is null when the label response is null and empty when the response
     * lacks the key.
     */
    private String userLabelAnchor;

    private void parseUserLabelAnchor(JSONObject response) {
        this.userLabelAnchor = response != null ? response.optString("userLabelAnchor") : null;
    }

    /**
     * Creates the store on first use and reuses it afterwards.
     */
    private ConfigStore getUserConfig() {
        if (this.userConfig == null) {
            this.userConfig = new ConfigStore();
        }
        return this.userConfig;
    }

    @Override
    public void loadUserLabel(ConfigCallback callback) {
        UserLabelClient.getInstance().fetchUserLabel(response -> {
            if (callback != null) {
                callback.onResponse(response);
            }
        });
    }

    @Override
    public void loadRemoteConfig(ConfigCallback callback) {
        RemoteConfigClient.getInstance().fetchConfig(response -> {
            if (callback != null) {
                callback.onResponse(response);
            }
        });
    }

    @Override
    public void loadParametersByIndex(int index, ConfigResponseCallback callback) {
        getUserConfig().fetchByIndex(index, response -> {
            if (callback != null) {
                // A null response gives "". So does a response without "parameters", since
                // optString defaults to empty.
                callback.onResponse(response == null ? "" : response.optString("parameters"));
            }
        });
    }

    @Override
    public void loadParametersByKey(String key, ConfigResponseCallback callback) {
        // The key is first turned into an integer index by NumberFormatUtils.getIntSetting and
        // then fetched the same way as in loadParametersByIndex.
        getUserConfig().fetchByIndex(NumberFormatUtils.getIntSetting(key), response -> {
            if (callback != null) {
                callback.onResponse(response == null ? "" : response.optString("parameters"));
            }
        });
    }

    @Override
    public void refresh() {
        // Passes index 0 and null callbacks, so these two calls only start the fetches.
        loadParametersByIndex(0, null);
        loadRemoteConfig(null);
        loadUserLabel(this::parseUserLabelAnchor);
    }

    @Override
    public String getName() {
        return NameLookup.nameOf(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
