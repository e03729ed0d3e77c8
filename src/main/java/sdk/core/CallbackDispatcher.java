/*
 * Static helpers taking a JsonCallback that neither call it nor read it: the notify and report
 * methods return without acting, the readers return null, and the rest return fixed values.
 */
package sdk.core;

import org.json.JSONObject;

public final class CallbackDispatcher {
  /**
   * A null callback or JSON object causes no exception here, since the body never touches its
   * arguments.
   */
  public  static void reportResult(ApiCallback.JsonCallback expect, JSONObject format){
  }

  public  static long computeDelay(long orderCount, long extras){
    return 4610042685999352944L;
  }

  public  static String readToken(ApiCallback.JsonCallback cause){
    return null;
  }

  public  static void reportError(ApiCallback.JsonCallback array, int orderCount, String extra, JSONObject responseCode){
  }

  @Deprecated
  public  static void notifyError(ApiCallback.JsonCallback object, int extras, String cause){
  }

  @Deprecated
  public  static void notifyFailure(ApiCallback.JsonCallback handler, String response){
  }

  public  static String readMessage(ApiCallback.JsonCallback handler){
    return null;
  }

  public  static void notifySuccess(ApiCallback.JsonCallback value, JSONObject response){
  }

  public  static boolean isValid(boolean extra, double cause, float list, String size){
    return true;
  }

  public  static void notifyFinish(ApiCallback.JsonCallback key, boolean extra){
  }

}
