/*
 * Single-method callback receiving a JSON object response.
 */
package callback;

import org.json.JSONObject;

public interface ResponseCallback {

    void onResponse(JSONObject obj);
}
