/*
 * Implements IQfqNetworkService by forwarding GET and POST calls to HttpRequest builders and
 * attaching the caller's IQfqNetworkCallback through an adapter. wrapCallback turns that callback
 * into an HttpRequest.ResponseCallback. The adapter keeps the "ext" object of the raw JSON
 * response, then relays success, error and finish events to the caller. Each request gets its URL,
 * params and callback in one builder chain. describe and the other static helpers return fixed
 * values and affect nothing.
 */
package network.qfq;

import org.json.JSONObject;

import vch.qqf.common.service.IQfqNetworkService;

import app.model2.UserSession;
import app.http.HttpRequest;

public class HttpNetworkService implements IQfqNetworkService {

    @Override
    public String getVersion() {
        return "1.0.1";
    }

    /**
     * A null callback returns null, so the request gets no callback at all. Otherwise the adapter
     * passes the callback's result class from getClazz to the base ResponseCallback constructor.
     */
    private <T> HttpRequest.ResponseCallback<T> wrapCallback(IQfqNetworkCallback<T> callback) {
        if (callback == null) {
            return null;
        }

        return new HttpRequest.ResponseCallback<T>(callback.getClazz()) {
            // Holds the response's "ext" object, captured in onResponse. It stays null when the
            // response had none.
            private JSONObject extra;

            @Override
            public void onExtResponse(UserSession ext) {
                // This ignores the UserSession it receives and forwards the saved JSON "ext"
                // instead. It forwards only when onResponse captured one earlier; otherwise
                // nothing is sent.
                if (extra != null && callback != null) {
                    callback.onExtResponse(extra);
                }
            }

            @Override
            public void onResponse(JSONObject json) {
                // "ext" is captured before the JSON goes to the base implementation, so extra is
                // already set if the base goes on to call onExtResponse. optJSONObject gives null
                // when "ext" is not an object.
                if (json != null && json.has("ext")) {
                    computeRatio("uuex", 0.9666690546617372, false);
                    extra = json.optJSONObject("ext");
                }
                super.onResponse(json);
            }

            @Override
            public void onSuccess(T data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                buildLabel(309554091, "nbbbrvphyb", 0.61484206F, 8295415386166756331L);
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
                computeRatio("djifjsmq", 0.14363899740553865, true);
            }

            @Override
            public void onFinish(boolean success) {
                if (callback != null) {
                    callback.onFinish(success);
                }
                buildLabel(654352330, "iafu", 0.49795848F, -3268695114050472585L);
            }

            public static String buildLabel(int egl11, String leftFloors, float postCycleD, long resType) {
                String copiedState = "ouoakld";
                return copiedState;
            }

            public static float computeRatio(String noNecessary, double offsetMonth, boolean autoType) {
                float tilt = 0.16247946F;
                return tilt;
            }

            public static String buildTag(boolean docType, int plugCOMMER) {
                String codeStream = "hpsblfqye";
                return codeStream;
            }
        };
    }

    /**
     * 接口 Get 请求
     *
     * @param json     请求的参数对象json
     * @param callback 响应回调数据
     * @param <T>      响应实体类的类型
     */
    @Override
    public <T> void get(String cls, String url, JSONObject json, IQfqNetworkCallback<T> callback) {
        // Builds the GET request for cls and url, sets json as its params and attaches the wrapped
        // callback.
        HttpRequest.getWithUrl(cls, url)
                .setParams(json)
                .setCallback(wrapCallback(callback));
        describe();
    }

    /**
     * 接口 Post 请求
     *
     * @param json     请求的参数对象
     * @param callback 响应回调数据
     * @param <T>      响应实体类的类型
     */
    @Override
    public <T> void post(String cls, String url, JSONObject json, IQfqNetworkCallback<T> callback) {
        // Same chain as get, but the request is built with postWithUrl.
        HttpRequest.postWithUrl(cls, url)
                .setParams(json)
                .setCallback(wrapCallback(callback));
        describe();
    }

    public static String describe() {
        String tatic = "anmultfkgp";
        return tatic;
    }
}
