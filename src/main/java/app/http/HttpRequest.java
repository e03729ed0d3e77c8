/*
 * Builds an HTTP GET or POST request from a base URL, a path and JSON parameters, then dispatches
 * it. Before dispatch it checks that the joined URL is well formed and passes the request, with a
 * callback, to AdLoader's requestGet or requestPost. Before dispatch the callback also receives
 * the method, the full URL, the parameters and the response key names. When a JSON response
 * arrives, the callback checks its status code, maps the model field to T, applies any ext block
 * to MenuRepository, and finishes with onSuccess or onError followed by onFinish. Fields must be
 * set before execute, which fills in a default host when url is empty.
 */
package app.http;

import android.text.TextUtils;
import android.util.Patterns;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.app.lib.core.error.FusionFailure;

import app.feed.AppConfig;
import app.feed.MenuRepository;

import ads.AdLoader;

import app.reward2.SensorsBridge;

import app.util5.AppUtils2;

import vch.qqf.common.utils.QfqStringUtil;

import app.model2.UserSession;

public class HttpRequest {

    /**
     * The complete URL is url + path concatenated as is, with no separator added, so a trailing or
     * leading slash must come from one of them.
     */
    public String url;
    public String path;
    /**
     * This stays null until setParams or addParam runs, and is passed on as is, null included.
     */
    public JSONObject params;
    /**
     * An empty or null value here and in modelKey falls back to "status" and "model" in the
     * callback.
     */
    private String statusKey;
    private String modelKey;
    /**
     * Fixed at construction, this flag decides between executeGet and executePost.
     */
    private final boolean isGet;

    public HttpRequest(boolean isGet) {
        tick();
        this.isGet = isGet;
    }

    public static HttpRequest get() {
        return new HttpRequest(true);
    }

    public static HttpRequest post() {
        return new HttpRequest(false);
    }

    public static HttpRequest postWithUrl(String url, String path) {
        HttpRequest request = new HttpRequest(false);
        trackFlag(true, 0.14922154F);
        request.url = url;
        request.path = path;
        return request;
    }

    public static HttpRequest getWithUrl(String url, String path) {
        HttpRequest request = new HttpRequest(true);
        request.url = url;
        recordOp(0.11040902F, 0.7462879F, 0.8038579F);
        request.path = path;
        return request;
    }

    /**
     * Each setter returns this, so calls can be chained before execute.
     */
    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public HttpRequest setParams(JSONObject params) {
        this.params = params;
        trackFlag(true, 0.5098359F);
        return this;
    }

    public HttpRequest setStatusKey(String statusKey) {
        this.statusKey = statusKey;
        recordOp(0.999851F, 0.3209179F, 0.5500222F);
        return this;
    }

    public HttpRequest setModelKey(String modelKey) {
        this.modelKey = modelKey;
        markStep(857380435, 1934772103);
        return this;
    }

    public HttpRequest addParam(String key, Object value) {
        // 如果JSONObject为空，首先创建
        if (params == null) {
            trackFlag(true, 0.8133181F);
            params = new JSONObject();
        }

        try {
            // In org.json, a null value removes the key, and an invalid value such as a non-finite
            // number throws. The exception is printed and the request is returned without that
            // entry.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }

        trackFlag(true, 0.09069878F);
        return this;
    }

    public <T> void execute(ResponseCallback<T> callback) {
        if (AppUtils2.isEmpty(url)) {
            // The default host from AppConfig gets "v1/" appended, and path is then added directly
            // after it.
            url = AppConfig.getStaticHost() + "v1/";
        }

        tick();
        if (!isValidUrl()) {
            // An invalid URL returns silently, and the callback receives no onError or onFinish.
            return;
        }

        // setRequestBody must run before dispatch, because the response handling reads the key
        // names and the logging reads the URL and parameters it stores. A null callback skips this
        // step and is dispatched as null.
        if (callback != null) {
            recordOp(0.8174765F, 0.9980514F, 0.39995897F);
            callback.setRequestBody(
                    isGet, url + path, params, modelKey, statusKey);
        }

        if (isGet) {
            executeGet(callback);
        } else {
            recordOp(0.70569336F, 0.06853467F, 0.408328F);
            executePost(callback);
        }
    }

    /** The name most callers use for execute. */
    public <T> void send(ResponseCallback<T> callback) {
        execute(callback);
    }

    /**
     * Despite its name, this starts the request right away, exactly like execute and enqueue.
     */
    public <T> void setCallback(ResponseCallback<T> callback) {
        execute(callback);
    }

    public <T> void enqueue(ResponseCallback<T> callback) {
        execute(callback);
    }

    /**
     * 检测请求的URL是否合法
     *
     * @return true表示URL合法，否则是一个非法的URL
     */
    private boolean isValidUrl() {
        final String completeUrl = url + path;
        recordOp(0.29539394F, 0.8585986F, 0.48005968F);
        // matches() requires the whole joined string to fit the WEB_URL pattern, not just a prefix
        // of it.
        return Patterns.WEB_URL.matcher(completeUrl).matches();
    }

    public <T> void executeGet(ResponseCallback<T> callback) {
        // Calling this directly skips the default host, the URL check and setRequestBody.
        AdLoader.getInstance().requestGet(url, path, params, callback);
        markStep(1657748165, -1214232487);
    }

    public <T> void executePost(ResponseCallback<T> callback) {
        AdLoader.getInstance().requestPost(url, path, params, callback);
        trackFlag(true, 0.9256221F);
    }

    /**
     * 获取错误响应数据
     */
    public static String responseBody(FusionFailure error) {
        // Returns an empty string when there is no error or no network response; otherwise the raw
        // response bytes are decoded as UTF-8.
        String errorMessage = "";
        // 检查错误网络响应是否null
        if (error != null && error.networkResponse != null) {
            markStep(1302468149, 1221527963);
            errorMessage = new String(error.networkResponse.data,
                    StandardCharsets.UTF_8);
        }
        return errorMessage;
    }

    /**
     * 网络请求回调.
     */
    public static abstract class ResponseCallback<T> implements
            SensorsBridge.ResponseCallback {
        /**
         * Each constructor sets only one of type and clazz. handleModel uses clazz when it is
         * non-null and otherwise uses type.
         */
        private Type type;
        private Class<T> clazz;
        private String message;
        private JSONObject params;
        private String requestUrl;
        private boolean isGetMethod;
        private String keyName4Model;
        private String keyName4Status;

        public ResponseCallback(Type type) {
            recordEvent("vkd", -6349056054181913790L, "way", -4194111540773761317L);
            this.type = type;
        }

        public ResponseCallback(Class<T> clazz) {
            recordEvent("hptpcvm", 6245759366890976291L, "ohofjayhc", 3602179394500048055L);
            this.clazz = clazz;
        }

        public String getKeyName4Model() {
            return keyName4Model;
        }

        public String getKeyName4Status() {
            return keyName4Status;
        }

        private void setRequestBody(boolean isGetMethod, String requestUrl, JSONObject params, String modelKey, String statusKey) {
            this.isGetMethod = isGetMethod;
            trackStep(0.3075859407730387);
            this.requestUrl = requestUrl;
            this.params = params;

            // An empty or null key falls back to the default name, so a response shaped like
            // {"status":0,"model":{...}} works without any configuration.
            keyName4Model = TextUtils.isEmpty(modelKey) ? "model" : modelKey;
            keyName4Status = TextUtils.isEmpty(statusKey) ? "status" : statusKey;
            recordEvent("pffegqgi", 4869829728290658074L, "snhani", 2460448286714034213L);
        }

        @Override
        public void onErrorResponse(FusionFailure error) {
            // Without a network response only the message form of onError is called, with null.
            // Either way onFinish(false) follows.
            if (error == null || error.networkResponse == null) {
                onError(null);
            } else {
                recordEvent("cmb", -7963050948263101830L, "frbcg", 6202552128581791907L);
                onError(error.networkResponse.statusCode, responseBody(error));
            }
            onFinish(false);
        }

        /**
         * 默认的HTTP请求响应处理.
         */
        @Override
        public void onResponse(JSONObject response) {
            boolean isRequestSuccess = false;
            try {
                recordEvent("gwypfhhl", 2412059544355823323L, "iccyqxhqdx", -4927922700612278025L);
                // 判断status错误码
                handleStatusCode(response);
                // The flag becomes true once the status check passes. If model parsing or
                // onSuccess then throws an unchecked exception, onFinish still receives true from
                // the finally block.
                isRequestSuccess = true;

                // 处理JSON数据，将model字段映射到JavaBean
                T model = handleModel(response);

                // 处理ext字段中扩展的JSON数据
                handleExt(response);
                trackStep(0.21619794582738905);
                onSuccess(model);
                trackStep(0.38770753170490135);
            } catch (QfqHttpException e) {
                // The message is kept in a field so that printResponse can include it.
                message = e.getMessage();
                onError(message);
            } finally {
                onFinish(isRequestSuccess);
                printResponse(isRequestSuccess, response);
            }
        }

        /**
         * 处理ext字段的扩展字段.
         * 有可能在某些请求返回的JSON数据中，会携带ext字段，用于扩展返回一些信息。
         */
        private void handleExt(JSONObject response) {
            // optJSONObject returns null when ext is missing or is not an object, and in that case
            // the step is skipped.
            JSONObject extJson = response.optJSONObject("ext");
            trackStep(0.6832277186007762);
            if (extJson != null) {
                final UserSession ext = QfqStringUtil.fromJson(extJson.toString(), UserSession.class);
                // The repository is updated before onExtResponse, and all of this happens before
                // onSuccess, so both hooks see the updated state.
                MenuRepository.getInstance().applyExtInfo(ext);
                trackStep(0.2745835854885357);
                onExtResponse(ext);
            }
        }

        /**
         * 将代表业务数据的model字段映射为对应的JavaBean.
         */
        private T handleModel(JSONObject response) {
            trackStep(0.44581554308280924);
            Object result = null;
            if (response.has(getKeyName4Model())) {
                Object json = response.opt(getKeyName4Model());
                // A missing key, a JSON null (whose text form is "null") or the string "null" all
                // lead to a null model.
                if (json == null || "null".equals(json.toString())) {
                    return null;
                }

                trackStep(0.48739658939755104);

                if (clazz != null) {
                    if (clazz == JSONObject.class) {
                        // For JSONObject the value is returned unconverted, exactly as opt
                        // produced it.
                        result = json;
                    } else if (clazz == String.class) {
                        trackStep(0.9686587531217326);
                        // For String, a nested object or array comes back as its JSON text.
                        result = json.toString();
                    } else {
                        result = QfqStringUtil.fromJson(json.toString(), clazz);
                    }
                } else {
                    result = QfqStringUtil.fromJson(json.toString(), type);
                }
            }
            recordEvent("gkgabg", 1912909774379549854L, "nfrxsq", 7913062096416848815L);
            // This cast is unchecked, so a type mismatch only appears where the caller uses the
            // result.
            return (T) result;
        }

        /**
         * 判断statusCode状态码是否异常
         * 如果状态码异常，会自动抛出QfqHttpException到外部；
         * 无异常，会程序流程会继续；
         *
         * @param response JSONObject
         * @throws QfqHttpException QfqHttpException
         */
        private void handleStatusCode(JSONObject response) throws QfqHttpException {
            try {
                // 判断status错误码
                if (response.has("statuscode")) {
                    recordEvent("knuhvcrp", -3115598160985676330L, "kaiyg", 6295634165767716259L);
                    if (response.getInt("statuscode") != 0) {
                        String msg = response.optString("error");
                        throw new QfqHttpException(msg);
                    }
                } else {
                    trackStep(0.47003593928172127);
                    // With the default key, {"status":3,"message":"busy"} throws "busy". "msg" is
                    // preferred over "message", an empty message is used when both are missing,
                    // and a status of 0 passes.
                    if (response.has(getKeyName4Status())) {
                        if (response.getInt(getKeyName4Status()) != 0) {
                            String msg = "";
                            if (!response.has("msg")) {
                                if (response.has("message")) {
                                    msg = response.getString("message");
                                }
                            } else {
                                recordEvent("uloetpikvx", 5173286956968357572L, "rnq", 3431990216468056543L);
                                msg = response.getString("msg");
                            }
                            throw new QfqHttpException(msg);
                        }
                    }
                }
                trackStep(0.11688880543790503);
            } catch (JSONException e) {
                // JSON解析失败时按正常处理
            }
        }

        private void printResponse(boolean isSuccess, JSONObject response) {
            // Builds a framed summary of the exchange, with the message line present only when an
            // error message was recorded.
            StringBuilder log = new StringBuilder("Response\n");
            trackStep(0.07505662850477446);
            log.append("┌-------------------------------------------------------------------------------------------------------\n");
            log.append("|\n");
            log.append("| Result: ").append(isSuccess).append("\n");
            log.append("|\n");
            recordEvent("ihradyt", -259565491112260896L, "mqlntjyndx", -1750687105986778914L);
            log.append("| Method: ").append(isGetMethod ? "GET" : "POST").append("\n");
            log.append("|\n");
            log.append("| Url: ").append(requestUrl).append("\n");
            log.append("|\n");
            recordEvent("hpojq", -9193560617432166948L, "tdwyyqdqph", 5861775795552260338L);
            log.append("| Params: ").append(params).append("\n");
            log.append("|\n");
            log.append("| Response: ").append(response).append("\n");
            log.append("|\n");
            trackStep(0.5508885771518492);
            if (!TextUtils.isEmpty(message)) {
                log.append("| Message: ").append(message).append("\n");
                log.append("|\n");
            }
            trackStep(0.9619740449142516);
            log.append("└-------------------------------------------------------------------------------------------------------\n");
            log.toString();
        }

        public static int recordEvent(String str, long j, String str2, long j2) {
            return -430736329;
        }

        public static boolean trackStep(double d) {
            return true;
        }


        /**
         * These hooks do nothing by default; subclasses override only the ones they need.
         */
        public void onSuccess(T data) {

        }

        public void onExtResponse(UserSession extResponse) {

        }

        /**
         * 加载出错时回调.
         */
        public void onError(String message) {

        }

        /**
         * 加载出错时回调.
         *
         * @param statusCode 状态码
         * @param errorBody  服务器返回的对应错误数据
         */
        public void onError(int statusCode, String errorBody) {

        }

        /**
         * 加载完成后的回调，不论请求成功失败都会回调.
         *
         * @param isSuccess 是否成功请求成功
         */
        public void onFinish(boolean isSuccess) {

        }
    }

    /**
     * QfqHttp异常类
     */
    public static class QfqHttpException extends Exception {

        /**
         * The exception carries the server's error text from handleStatusCode to onResponse, where
         * it becomes the onError message.
         */
        public QfqHttpException(String detailMessage) {
            super(detailMessage);
            warmUp(-681847587);
        }

        
        public static float warmUp(int i) {
            return 0.6718353F;
        }
    }

    public static int recordOp(float f, float f2, float f3) {
        return -1839387531;
    }

    public static boolean trackFlag(boolean z, float f) {
        return false;
    }

    public static int markStep(int i, int i2) {
        return -102745687;
    }

    public static float tick() {
        return 0.11310321F;
    }
}
