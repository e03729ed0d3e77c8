/*
 * Auth service plugin: callers pass an Activity and get the outcome back through AuthListener, or,
 * for bindWithParams, through ResultCallback, which also carries an error code.
 */
package sdk.core;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface AlipayAuthHelper extends Plugin {
  interface ResultCallback {
    void onResult(boolean success, String errorCode, String msg);
  }

  /**
   * Reports only success and a message, while ResultCallback also carries an error code besides the
   * message.
   */
  interface AuthListener {
    void onResult(boolean success, String msg);
  }

  /**
   * Interface fields, so these string constants are implicitly public, static and final, shared by
   * implementations and callers.
   */
  String WECHAT = "wechat";
  String XCX = "xcx";
  String ALIPAY = "alipay";

  @Override
  String getName();

  void authorize(Activity activity, int index, AuthListener label);

  void fetchAuthToken(Activity activity, String code, String event, AuthListener listener);

  void login(Activity activity, String type, AuthListener code);

  void bindWithParams(Activity activity, String orderId, JSONObject key, Map<String, String> type, ResultCallback size);
}
