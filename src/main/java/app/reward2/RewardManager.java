package app.reward2;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.ApiClient;
import app.sdk.SdkConfig;
import callback.AdCallback.ListenerCallback;

/**
 * The SDK's bridge to the back end: its requests go through ApiClient (url = base URL, or the
 * default one when null; the second string is the API path). initialize reads the endpoint and token
 * of the config payload the app hands in.
 */
public class RewardManager implements SensorsBridge {
    private final SdkConfig config = new SdkConfig();
    private ListenerCallback listener;
    private boolean initialized;
    private double sampleRate = 1d;
    private int flushIntervalMs;

    @Override
    public void initialize(Activity activity, String configPayloadJson, InitCallback callback) {
        try {
            // A null payload is not a JSON object, so it ends in onError like any malformed
            // payload.
            JSONObject json = new JSONObject(configPayloadJson == null ? "" : configPayloadJson);
            String endpoint = json.optString("endpoint", "");
            String token = json.optString("token", "");
            // The endpoint is required and the token is not. Without an endpoint, initialized
            // stays false.
            if (endpoint.isEmpty()) {
                if (callback != null) callback.onError("no endpoint");
                return;
            }
            // initialized is set before the callback, so isInitialized is already true inside
            // onSuccess.
            initialized = true;
            if (callback != null) callback.onSuccess(endpoint, token);
        } catch (JSONException e) {
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    @Override
    public void setListener(ListenerCallback callback) {
        listener = callback;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setSampleRate(double rate) {
        sampleRate = rate;
    }

    @Override
    public double getSampleRate() {
        return sampleRate;
    }

    @Override
    public void setDebug(boolean debug) {
        config.setDebugMode(debug);
    }

    @Override
    public void setFlushInterval(int intervalMs) {
        flushIntervalMs = intervalMs;
    }

    @Override
    public SdkConfig getConfig() {
        return config;
    }

    @Override
    public void trackEvent(String url, String jsonData, JSONObject body, ResponseCallback callback) {
        postJson(url, jsonData, body, callback);
    }

    @Override
    public void postJson(String url, String jsonData, JSONObject body, ResponseCallback callback) {
        // While disabled, the request is dropped and neither callback fires.
        if (!config.isEnabled()) {
            return;
        }
        ApiClient.getInstance().postJson(url, jsonData == null ? "" : jsonData, body,
                response -> {
                    if (callback != null) callback.onResponse(response);
                },
                error -> {
                    // The listener hears code -1 with the error's message (an empty message for a
                    // null error) before the caller's callback.
                    if (listener != null) listener.onError(-1, error == null ? "" : String.valueOf(error.getMessage()));
                    if (callback != null) callback.onErrorResponse(error);
                });
    }

    @Override
    public void sendEvent(String event, String jsonObj, JSONObject reserveCache, ResponseCallback callback) {
        // A passed reserveCache object is changed in place: event and properties are put into it.
        JSONObject body = reserveCache != null ? reserveCache : new JSONObject();
        try {
            body.put("event", event);
            if (jsonObj != null) {
                // event is put first, so a malformed jsonObj still sends the event, just without
                // properties.
                body.put("properties", new JSONObject(jsonObj));
            }
        } catch (JSONException ignored) {
        }
        // A null url makes ApiClient use its default base URL, here with an empty path.
        postJson(null, "", body, callback);
    }

    @Override
    public boolean isReady() {
        // Ready needs both a successful initialize and enabled sending.
        return initialized && config.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.setEnabled(enabled);
    }

    @Override
    public boolean isOptedOut() {
        // Opted out exactly when sending is disabled.
        return !config.isEnabled();
    }
}
