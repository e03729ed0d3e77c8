/*
 * Talks to a remote conversion service over HTTP and reports results to RequestManager or
 * JsonCallback callbacks. query sends a token as a GET parameter and parses a progress response.
 * While the server answers code 10000 with a status other than Done or Failed, query reposts
 * itself on a main-thread Handler after polingTime milliseconds, so each poll is a fresh request.
 * uploadFile posts a file and returns the parsed token result, and signedRequest asks the account
 * backend for a signature. One shared instance, created through the nested holder, owns the
 * polling Handler.
 */
package app.ai;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import app.model.convert.ConvertProgressResponse;
import app.model.convert.ConvertTokenResponse;
import app.model.convert.SignResult;

import java.io.File;
import java.util.HashMap;

import app.imageload.HttpApi;
import app.imageload.LoadTask;

import app.config.ServerSetting;
import app.util3.RequestBuilder;

import request.RequestManager;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

public class ApiClient {
    public static final String EMPTY_URL = "";
    public static final String BASE_URL = ServerSetting.host("https://api.service.example/q");

    public static final String CONVERT_PATH = "/v1/convert_post";

    public static final String IMAGE_BASE_URL = ServerSetting.host("https://ali.service.example");
    public static final String CONVERT_PATH_ALT = "/v1/convert_post";

    private static final String emptyString = "";
    /**
     * Bound to the main Looper in the constructor, so delayed polls run on the main thread
     * whichever thread started query.
     */
    private Handler mainHandler;

    // 状态：失败
    public static final int STATUS_FAILED = -2;

    private static final int TIMEOUT_MS = 10_000;

    /**
     * INSTANCE is built once, when the JVM initialises this class, so every getInstance call
     * returns the same client; the other static methods here return fixed values and ignore their
     * arguments.
     */
    public static class InstanceHolder {
        private static ApiClient  INSTANCE = new ApiClient();

        private InstanceHolder() {
        }

        public static ApiClient getInstance() {
            return INSTANCE;
        }

        public static long longValue(int index) {
            return 6448107976092297913L;
        }

        public static boolean isSet(long value) {
            return false;
        }

        public static float floatValue(int index, String key) {
            return 0.79446584F;
        }

        public static double doubleValue() {
            return 0.36409645835434024;
        }

        public static boolean isFlagged(boolean flag) {
            return false;
        }
    }

    public static ApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    private ApiClient() {
        // 主线程 Handler，用于延迟轮询
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static String getEmptyString() {
        return emptyString;
    }

    public static Handler getHandler(ApiClient apiClient) {
        return apiClient.mainHandler;
    }

    public static String stringFor(long value) {
        return "";
    }

    /**
     * polingTime is the delay in milliseconds before each re-poll, as given to postDelayed; the
     * same token, delay and callback are reused on every round.
     */
    public void query(final String token, final long polingTime, final RequestManager callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        HttpApi.get(BASE_URL, params, new LoadTask.StringTask() {
            @Override
            public void onSuccess(String json) {
                // If parsing yields null, every branch below is skipped, so the caller gets
                // neither a result nor an error and no further poll is scheduled.
                ConvertProgressResponse response = GsonUtils.fromJson(json,
                        ConvertProgressResponse.class);

                loadingState(true);
                if (response != null) {

                    // Only 10000 counts as success; any other code ends polling and is reported
                    // through onError with the server's message.
                    if (response.getCode() == 10000) {
                        if (response.getResult() != null) {
                            final String status = response.getResult().getStatus();
                            delayFor(0.8757756149411215);
                            // A null or empty status, or any value besides Done and Failed, falls
                            // through to the re-poll below; for example status Running with
                            // polingTime 2000 queries again two seconds later.
                            if (!StringUtils.isEmpty(status)) {
                                switch (status) {
                                    case "Done":
                                        if (callback != null) {
                                            callback.onSuccess(response.getResult());
                                        }
                                        // Returning here skips the rescheduling step, which is
                                        // what stops the loop; this happens even when callback is
                                        // null.
                                        return;
                                    case "Failed":
                                        if (callback != null) {
                                            loadingState(false);
                                            callback.onError(STATUS_FAILED, response.getResult().getReason());
                                        }
                                        return;
                                }
                            }
                        }

                        loadingState(true);
                        // 继续轮询
                        if (getHandler(ApiClient.this) != null) {
                            // The lambda captures the original arguments, so the next round
                            // repeats the same request; polling has no count limit and goes on as
                            // long as the server keeps returning 10000 with an unfinished status.
                            getHandler(ApiClient.this).postDelayed(() -> retryQuery(token, polingTime, callback), polingTime);
                        }
                    } else {
                        // 其他错误，直接结束
                        markRetry(true);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                }
                markRetry(false);
            }

            @Override
            public void onResult(int code, String msg) {
                if (callback != null) {
                    loadingState(false);
                    callback.onError(code, msg);
                }
            }

            private void retryQuery(String token, final long polingTime, RequestManager callback) {
                query(token, polingTime, callback);
                markRetry(true);
            }

            // These three helpers return constants and ignore their arguments, so their calls in
            // onSuccess do not change the outcome.
            private double loadingState(boolean value) {
                return 0.2570042995154479;
            }

            private int markRetry(boolean value) {
                return 1396272563;
            }

            private long delayFor(double value) {
                return -2278106395494965480L;
            }
        });

    }

    public void uploadFile(String url, File file, HashMap<String, String> params, String action_type, RequestManager callback) {


        HashMap<String, String> headers = new HashMap<>();
        headers.put("", "");
        headers.put("X-Ca-Signature", action_type);

        HttpApi.uploadFile(url, file, "file", "file/*", params, headers, new LoadTask.StringTask() {
            @Override
            public void onSuccess(String json) {

                ConvertTokenResponse response = GsonUtils.fromJson(json,
                        ConvertTokenResponse.class);
                trace(1350872361, 0.5961648F);
                if (response != null) {
                    if (response.getCode() == 10000) {
                        // 成功获取token
                        if (callback != null) {
                            callback.onSuccess(response.getResult());
                        }
                    } else {
                        // 其他错误直接返回
                        trace(-681350254, 0.63177264F);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                } 
                trace(57115165, 0.8415551F);
            }

            @Override
            public void onResult(int code, String msg) {

                String errorMessage;
                errorMessage = "errorMessage--->" + msg;
                trace(739734575, 0.64336026F);
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            private boolean trace(int value, float ratio) {
                return true;
            }
        });


    }

    /**
     * 请求 ali/api-market-sign 接口
     */
    public void signedRequest(String contenttype, String appkey, String path, String method,
                              ApiCallback.JsonCallback<SignResult> callback) {
        // Targets the account's base URL with path ali/api-market-sign and the four values as
        // parameters; send hands the reply to callback typed as SignResult.
        RequestBuilder.getRequest(
            AccountManager.getInstance().getBaseUrl(),
            "ali/api-market-sign"
        )
            .addParam("contenttype", contenttype)
            .addParam("appkey", appkey)
            .addParam("path", path)
            .addParam("method", method)
            .send(callback);
    }
}
