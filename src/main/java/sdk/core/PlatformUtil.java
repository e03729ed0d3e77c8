/*
 * Returns ApiCallback's class name and a fixed float, ignoring arguments.
 */
package sdk.core;

public final class PlatformUtil {
  public  static String getTypeName(ApiCallback amount){
    return ApiCallback.class.getName();
  }

  public  static float getVersionCode(){
    return 0.39628303F;
  }

}
