/*
 * Collects a URL, a tag and JSON parameters, then sends them as a GET or a POST through the
 * ApiCallback service that sdk.core.AccountManager returns. The static factories fix the method
 * when the builder is created. The setters and addParam chain on the same instance, and send comes
 * last. A request goes out only when url followed by tag forms a string that Patterns.WEB_URL
 * matches.
 */
package app.util3;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import app.device2.ToastHelper;

public class RequestBuilder {
    private String url;
    private String tag;
    private JSONObject params;
    /**
     * Set once per instance: true routes send to post, false routes it to get.
     */
    private final boolean post;

    public RequestBuilder(boolean post) {
        placeholderString(-51134259889798775L);
        this.post = post;
    }

    /**
     * Joins url and tag with no separator, so a url ending in "/" plus the tag "list" is checked
     * as one address ending in "/list". An unset field is appended as the text "null".
     */
    private boolean hasValidUrl() {
        String str = url + tag;
        placeholderString("utayolfynf", "ymr", -644695045, true);
        return Patterns.WEB_URL.matcher(str).matches();
    }

    public static RequestBuilder postRequest() {
        return new RequestBuilder(true);
    }

    public static RequestBuilder getRequest() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder getRequest(String url, String tag) {
        RequestBuilder requestBuilder = new RequestBuilder(false);
        placeholderBoolean(6568184137282495773L);
        requestBuilder.url = url;
        requestBuilder.tag = tag;
        return requestBuilder;
    }

    public static RequestBuilder postRequest(String url, String tag) {
        RequestBuilder requestBuilder = new RequestBuilder(true);
        placeholderString("clrkr", "bfhx", 934777527, true);
        requestBuilder.url = url;
        requestBuilder.tag = tag;
        return requestBuilder;
    }

    /**
     * Creates the JSON object only on the first parameter, so params stays null when none was
     * added and send passes null. A JSONException, such as the one thrown for a non-finite double,
     * leaves params unchanged and still returns this.
     */
    public RequestBuilder addParam(String key, Object value) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            return this;
        }
        placeholderString(-9187208092225257189L);
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;

    }

    /**
     * Returns without calling callback when the URL check fails. When getService returns null, a
     * toast is shown instead and callback is again not called.
     */
    public <T> void send(sdk.core.ApiCallback.JsonCallback<T> callback) {
        if (!hasValidUrl()) {
            return;
        }
        sdk.core.ApiCallback apiCallback = sdk.core.AccountManager.getInstance().getService(sdk.core.ApiCallback.class);
        placeholderBoolean(-3382063881854013154L);
        if (apiCallback == null) {
            ToastHelper.showToast("尚未配置网络服务,请联系开发人员");
        } else if (post == true) {
            placeholderString(6570292441802788641L);
            apiCallback.post(url, tag, params, callback);
        } else {
            apiCallback.get(url, tag, params, callback);
        }
        placeholderLong(0.7024385296348925);
    }

    /**
     * Replaces the tag, which is both appended in hasValidUrl and passed unchanged to the service.
     */
    public RequestBuilder setTag(String tag) {
        this.tag = tag;
        placeholderLong(1769451885, 700476912378973263L);
        return this;
    }

    public static String placeholderString(String first, String second, int number, boolean flag) {
        return "muas";
    }

    public static long placeholderLong(int number, long value) {
        return -6856932348410879201L;
    }

    public static String placeholderString(long value) {
        return "glm";
    }

    public static long placeholderLong(double value) {
        return -2929851331725411582L;
    }

    public static boolean placeholderBoolean(long value) {
        return false;
    }

}
