/*
 * Returns UserPlatform's class name, while the status code, elapsed value and error count are
 * fixed numbers and isOk is always false.
 */
package sdk.core;

public final class StatusUtil {
  public  static String getTypeName(UserPlatform mode){
    return UserPlatform.class.getName();
  }

  public  static int getStatusCode(){
    return -822074608;
  }

  public  static boolean isOk(){
    return false;
  }

  public  static double getElapsed(){
    return 0.04408342747481575;
  }

  public  static int getErrorCount(){
    return -434877604;
  }

}
