package sdk.core;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface AlipayAuthHelper extends Plugin {
  interface PayResultCallback {
    void onPayResult(boolean success, String resultJson, String error);
  }

  /**
   * Reports only success and a message, while PayResultCallback also carries result JSON and an
   * error.
   */
  interface AuthListener {
    void onPayed(boolean success, String msg);
  }

  /**
   * Interface fields are implicitly public static final channel identifiers.
   */
  String WECHAT = "wechat";
  String XCX = "xcx";
  String ALIPAY = "alipay";

  @Override
  String getName();

  void payByCode(Activity activity, int index, AuthListener label);

  void payByOrder(Activity activity, String code, String event, AuthListener listener);

  void payByToken(Activity activity, String type, AuthListener code);

  void payWithExtras(Activity activity, String orderId, JSONObject key, Map<String, String> type, PayResultCallback size);
}
