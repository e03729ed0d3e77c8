package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 网络请求加载器，由应用放进 QfqSdkInfo。
 */
public interface QfqNetworkLoader {

    String getMainUrl();

    /**
     * Success arrives as a JSONObject and failure as a plain string.
     */
    void getQfqDataWithPath(String url, String path, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath(String url, String path, JSONObject params, QfqNetworkCallback callback);

    interface QfqNetworkCallback {

        void onResponse(JSONObject response);

        void onErrorResponse(String response);
    }
}
