package sdk.wechat.app.loader;

import org.json.JSONObject;

import app.feed.AppConfig;
import app.http.HttpRequest;
import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * The in-house SDK's network loader: its GET and POST go out as app.http.HttpRequest (an empty url
 * means the static host's "v1/"), and the whole answer, or the transport error, comes back to the
 * caller.
 */
public class NetworkLoaderImpl implements QfqNetworkLoader {

    /**
     * The SDK's own requests use the data-v2 base, not the static host that an empty url falls
     * back to.
     */
    @Override
    public String getMainUrl() {
        return AppConfig.getDataV2Base();
    }

    @Override
    public void getQfqDataWithPath(String url, String path, JSONObject params, QfqNetworkCallback callback) {
        HttpRequest.getWithUrl(url, path).setParams(params).send(toResponseCallback(callback));
    }

    @Override
    public void postQfqDataWithPath(String url, String path, JSONObject params, QfqNetworkCallback callback) {
        HttpRequest.postWithUrl(url, path).setParams(params).send(toResponseCallback(callback));
    }

    private static HttpRequest.ResponseCallback<JSONObject> toResponseCallback(final QfqNetworkCallback callback) {
        return new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            /** The caller reads the status and model of the whole answer itself. */
            @Override
            public void onResponse(JSONObject response) {
                // A null callback is allowed: the request still goes out and its answer is
                // dropped.
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    callback.onErrorResponse(message);
                }
            }

            // Only the error body reaches the caller; the HTTP status code is not passed on.
            @Override
            public void onError(int statusCode, String errorBody) {
                if (callback != null) {
                    callback.onErrorResponse(errorBody);
                }
            }
        };
    }
}
