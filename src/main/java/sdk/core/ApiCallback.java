package sdk.core;

import org.json.JSONObject;

/**
 * Plugin exposing login and authorize, each answering through a JsonCallback.
 */
public interface ApiCallback extends sdk.core.Plugin {
  /**
   * T is both the onSuccess payload type and the Class returned by getClazz.
   */
  interface JsonCallback<T> {
    Class<T> getClazz();

    void onResponse(JSONObject result);

    void onSuccess(T data);

    void onFailure(int error, String reason, JSONObject exception);

    void onFinish(boolean success);

    @Deprecated
    void onError(String reason);

    @Deprecated
    void onError(int error, String reason);

    void onExtResponse(JSONObject result);

    String getKey();

    String getType();
  }

  @Override
  String getName();

  <T> void login(String entry, String option, JSONObject result, JsonCallback<T> data);

  <T> void authorize(String scope, String reason, JSONObject result, JsonCallback<T> data);
}
