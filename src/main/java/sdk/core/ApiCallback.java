/*
 * Plugin whose get and post each take two strings and an optional JSON object, then answer through
 * a JsonCallback whose hooks all default to doing nothing, so callers override only the ones they
 * need.
 */
package sdk.core;

import org.json.JSONObject;

/**
 * Plugin exposing get and post, each answering through a JsonCallback.
 */
public interface ApiCallback extends sdk.core.Plugin {
  /**
   * getClazz is the only abstract method, so a JsonCallback can be written as a lambda that
   * returns the target class.
   */
  interface JsonCallback<T> {
    Class<T> getClazz();

    default void onResponse(JSONObject result) {
    }

    default void onSuccess(T data) {
    }

    default void notifyError(int error, String reason, JSONObject exception) {
    }

    default void onFinish(boolean success) {
    }

    @Deprecated
    default void onError(String reason) {
    }

    @Deprecated
    default void onError(int error, String reason) {
    }

    default void onExtResponse(JSONObject result) {
    }

    default String getModelKey() {
      return null;
    }

    default String getStatusKey() {
      return null;
    }
  }

  /**
   * Redeclared from Plugin with the same signature.
   */
  @Override
  String getName();

  <T> void get(String entry, String option, JSONObject result, JsonCallback<T> data);

  <T> void post(String scope, String reason, JSONObject result, JsonCallback<T> data);

  /** A GET without parameters (AccountManager.getReporter's callers). */
  default <T> void request(String apiUrl, String modelName, JsonCallback<T> callback) {
    get(apiUrl, modelName, null, callback);
  }
}
