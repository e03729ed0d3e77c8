package ads;

import android.net.Uri;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.reward2.SensorsBridge;

import http.AdDismissListener;
import network.ApiRequest;
import network.EventReporter;

/**
 * Sends app.http.HttpRequest's GET and POST requests through the request queue: GET carries the
 * params in the query string, POST as a JSON body; the answer reaches the callback as JSON on the
 * main thread. The params also name the signed-in member ("uid", the id its sign-in answered), whose
 * state the back end keeps.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    private final AdDismissListener queue = EventReporter.newQueue(null);

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void requestGet(String url, String path, JSONObject params, SensorsBridge.ResponseCallback callback) {
        params = withUser(params);
        Uri.Builder builder = Uri.parse(url + path).buildUpon();
        if (params != null) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.appendQueryParameter(key, params.optString(key));
            }
        }
        queue.add(new ApiRequest(builder.build().toString(), null,
                callback == null ? null : callback::onResponse,
                callback == null ? null : callback::onErrorResponse));
    }

    public void requestPost(String url, String path, JSONObject params, SensorsBridge.ResponseCallback callback) {
        params = withUser(params);
        queue.add(new ApiRequest(AdDismissListener.QueuedRequest.POST, url + path,
                (params == null ? new JSONObject() : params).toString(),
                callback == null ? null : callback::onResponse,
                callback == null ? null : callback::onErrorResponse));
    }

    /** A copy of the params with the signed-in member's id; the params as given when nobody is signed in. */
    private static JSONObject withUser(JSONObject params) {
        UserInfo user = MenuRepository.getInstance().getUserInfo();
        if (user == null || !user.isMember()) {
            return params;
        }
        try {
            JSONObject withUser = params == null ? new JSONObject() : new JSONObject(params.toString());
            return withUser.put("uid", user.userId);
        } catch (JSONException e) {
            return params;
        }
    }
}
