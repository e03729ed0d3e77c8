// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.listener.SAEventListener.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject eventInfo);
    void login();
    void logout();
    void identify();
    void resetAnonymousId();
}
