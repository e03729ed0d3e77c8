package vch.qqf.common.service;

import org.json.JSONObject;

import app.network.NetworkCallbackDefaults;
import app.network.NetworkServiceDefaults;

/**
 * 网络服务：按接口名发 GET / POST 请求，结果交回 IQfqNetworkCallback。
 */
public interface IQfqNetworkService {

    String getVersion();

    /**
     * The default hooks here and in the callback delegate to the Defaults classes. Override only
     * the ones needed.
     */
    default String getName() {
        return NetworkServiceDefaults.getName(this);
    }

    <T> void get(String cls, String url, JSONObject json, IQfqNetworkCallback<T> callback);

    <T> void post(String cls, String url, JSONObject json, IQfqNetworkCallback<T> callback);

    interface IQfqNetworkCallback<T> {

        /**
         * The type token for T, the type that onSuccess receives.
         */
        Class<T> getClazz();

        void onSuccess(T data);

        default void onExtResponse(JSONObject response) {
            NetworkCallbackDefaults.onExtResponse(this, response);
        }

        default void onError(String message) {
            NetworkCallbackDefaults.onError(this, message);
        }

        default void onFinish(boolean success) {
            NetworkCallbackDefaults.onFinish(this, success);
        }
    }
}
