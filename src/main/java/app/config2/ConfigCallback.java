/*
 * Receives the app configuration JSON, which may be null after a request.
 */
package app.config2;

import org.json.JSONObject;

public interface ConfigCallback {
    void onConfigLoaded(JSONObject config);
}
