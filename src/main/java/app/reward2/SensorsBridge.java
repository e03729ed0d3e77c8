/*
 * Defines the contract for an analytics and request bridge. initialize takes an activity and a
 * JSON config payload and reports an endpoint and token, or an error message, through
 * InitCallback. Sampling, debug, flush interval and enablement are then configured. Requests
 * deliver their results through ResponseCallback as a JSONObject or a FusionFailure.
 */
package app.reward2;

import android.app.Activity;

import org.json.JSONObject;

import app.sdk.SdkConfig;
import com.example.app.lib.core.error.FusionFailure;
import callback.AdCallback.ListenerCallback;

public interface SensorsBridge {
    interface InitCallback {
        void onSuccess(String endpoint, String token);
        void onError(String message);
    }

    void initialize(Activity activity, String configPayloadJson, InitCallback callback);

    void setListener(ListenerCallback callback);

    boolean isInitialized();

    void setSampleRate(double rate);

    double getSampleRate();

    void setDebug(boolean debug);

    void setFlushInterval(int intervalMs);

    SdkConfig getConfig();

    void trackEvent(String url, String jsonData, JSONObject body, ResponseCallback callback);

    void postJson(String url, String jsonData, JSONObject body, ResponseCallback callback);

    void sendEvent(String event, String jsonObj, JSONObject reserveCache, ResponseCallback callback);

    boolean isReady();

    void setEnabled(boolean enabled);

    boolean isOptedOut();

    interface ResponseCallback {
        void onResponse(JSONObject obj);
        void onErrorResponse(FusionFailure error);
    }
}
