// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.SAConfigOptions.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean log;
    boolean jsBridge;
    boolean trackCrash;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) { autoTrackEventType = type; return this; }
    public SAConfigOptions enableLog(boolean enable) { log = enable; return this; }
    public SAConfigOptions enableJavaScriptBridge(boolean enable) { jsBridge = enable; return this; }
    public SAConfigOptions enableTrackAppCrash() { trackCrash = true; return this; }
    public String getServerUrl() { return serverUrl; }
}
