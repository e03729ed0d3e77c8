/*
 * Returns SdkInfo's class name, a fixed hash and a fixed label, and false for isDebug, whatever
 * the arguments.
 */
package sdk.core;

public final class HashUtil {
  public  static String getTypeName(SdkInfo format){
    return SdkInfo.class.getName();
  }

  public  static boolean isDebug(){
    return false;
  }

  public  static int computeHash(double extras){
    return 1110238680;
  }

  public  static String encodeLabel(boolean width){
    return "gynkwy";
  }

}
