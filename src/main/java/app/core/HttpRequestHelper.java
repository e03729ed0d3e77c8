/*
 * Implements ApiCallback's get and post on top of the HttpRequest builder. Each call copies the
 * model key and status key from the caller's JsonCallback into the request, then sends it with an
 * adapter from buildCallback. The adapter forwards every event to the JsonCallback and remembers
 * the status code and the "ext" object from the raw response. It passes that status code along
 * with string-only errors, and turns the "ext" object into user stats for the AccountManager's
 * user platform.
 */
package app.core;

import org.json.JSONObject;

import sdk.core.UserModels;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;
import api.NameLookup;
import sdk.core.UserPlatform;

import vch.qqf.common.utils.QfqStringUtil;

import app.http.HttpRequest;
import app.model2.UserSession;

public class HttpRequestHelper implements ApiCallback {
    // Wraps the caller's callback; remembers the status code and "ext" block for later error and stats reporting.
    private <T> HttpRequest.ResponseCallback<T> buildCallback(JsonCallback<T> callback) {
        // A null callback yields a null adapter, so the request is sent without one.
        return callback == null ? null : new HttpRequest.ResponseCallback<T>(callback.getClazz()) {
            // Holds the last "ext" object seen in onResponse; onExtResponse reads it.
            private JSONObject extra;
            // Status code from the last response, 0 until one arrives.
            private int statusCode;

            @Override
            public void onFinish(boolean success) {
                JsonCallback cb = callback;
                if (cb != null) {
                    cb.onFinish(success);
                }
            }

            @Override
            public void onSuccess(T result) {
                JsonCallback cb = callback;
                if (cb != null) {
                    cb.onSuccess(result);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    if (response.has("statuscode")) {
                        statusCode = response.optInt("statuscode");
                    } else if (response.has(getKeyName4Status())) {
                        statusCode = response.optInt(getKeyName4Status());
                    }
                    if (response.has("ext")) {
                        extra = response.optJSONObject("ext");
                    }
                }
                JsonCallback cb = callback;
                if (cb != null) {
                    cb.onResponse(response);
                }
                // The caller sees the raw response before the base class processes it.
                super.onResponse(response);
            }

            @Override
            public void onError(String error) {
                JsonCallback cb = callback;
                if (cb != null) {
                    cb.onError(error);
                    // A string-only error is reported with the status code remembered from the
                    // response, or 0 if none was parsed.
                    callback.notifyError(statusCode, error, null);
                }
            }

            @Override
            public void onError(int code, String error) {
                JsonCallback cb = callback;
                if (cb != null) {
                    cb.onError(code, error);
                    callback.notifyError(code, error, null);
                }
            }

            @Override
            public void onExtResponse(UserSession userSession) {
                // Works from the stored "ext" object rather than the session argument. Nothing
                // happens unless some response carried "ext".
                if (extra != null) {
                    JsonCallback cb = callback;
                    if (cb != null) {
                        cb.onExtResponse(extra);
                    }
                    UserPlatform userInformationSource = AccountManager.getUserInfoSource();
                    if (userInformationSource != null) {
                        // The ext JSON is serialized and re-parsed as UserModels.UserStatus, then
                        // handed to the platform's updateStats.
                        userInformationSource.updateStats(QfqStringUtil.fromJson(extra.toString(), UserModels.UserStatus.class));
                    }
                }
            }
        };
    }

    @Override
    public <T> void get(String apiUrl, String modelName, JSONObject params, JsonCallback<T> callback) {
        // The model and status keys are null when no callback is given.
        HttpRequest.getWithUrl(apiUrl, modelName).setParams(params).setModelKey(callback == null ? null : callback.getModelKey()).setStatusKey(callback != null ? callback.getStatusKey() : null).send(buildCallback(callback));
    }

    @Override
    public <T> void post(String apiUrl, String modelName, JSONObject params, JsonCallback<T> callback) {
        HttpRequest.postWithUrl(apiUrl, modelName).setParams(params).setModelKey(callback == null ? null : callback.getModelKey()).setStatusKey(callback != null ? callback.getStatusKey() : null).send(buildCallback(callback));
    }

    @Override
    public String getName() {
        return NameLookup.nameOf(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
