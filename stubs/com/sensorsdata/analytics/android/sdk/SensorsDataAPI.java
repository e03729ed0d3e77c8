// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.SensorsDataAPI: keeps the
// distinct id, super properties and profile in memory, uploads nothing, and hands each tracked event
// to the registered listeners, as the SDK does.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private final SAConfigOptions options;
    private final String anonymousId = UUID.randomUUID().toString();
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<SAEventListener> listeners = new ArrayList<>();

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
        this.distinctId = anonymousId;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) instance = new SensorsDataAPI(options);
    }

    /** Before start, a disabled instance, as the SDK gives. */
    public static synchronized SensorsDataAPI sharedInstance() {
        return instance != null ? instance : new SensorsDataAPI(null);
    }

    public String getSDKVersion() { return "stand-in"; }
    public String getDistinctId() { return distinctId; }
    public void addEventListener(SAEventListener listener) { listeners.add(listener); }

    public void identify(String id) {
        distinctId = id;
        for (SAEventListener l : new ArrayList<>(listeners)) l.identify();
    }

    public JSONObject getPresetProperties() {
        JSONObject preset = new JSONObject();
        if (options == null) return preset;
        try {
            preset.put("$os", "Android");
            preset.put("$lib_version", getSDKVersion());
        } catch (JSONException ignored) {
        }
        return preset;
    }

    public void registerSuperProperties(JSONObject properties) { merge(superProperties, properties); }
    public void profileSetOnce(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public void track(String event, JSONObject properties) {
        if (options == null) return;
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("distinct_id", getDistinctId());
            JSONObject all = new JSONObject(superProperties.toString());
            if (properties != null) merge(all, properties);
            record.put("properties", all);
        } catch (JSONException ignored) {
        }
        for (SAEventListener l : new ArrayList<>(listeners)) l.trackEvent(record);
    }

    public void trackAppInstall(JSONObject properties) { track("$AppInstall", properties); }
    public void trackFragmentAppViewScreen() { }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
