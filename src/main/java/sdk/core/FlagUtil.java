/*
 * Returns AdPlatform's class name and a fixed number, whatever the arguments.
 */
package sdk.core;

public final class FlagUtil {
  public  static String getTypeName(AdPlatform offset){
    return AdPlatform.class.getName();
  }

  public  static double chance(boolean object, boolean object1){
    return 0.4464240590236027;
  }

}
