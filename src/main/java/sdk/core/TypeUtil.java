/*
 * Returns VideoPlatform's class name and a fixed code, ignoring arguments.
 */
package sdk.core;

public final class TypeUtil {
  public  static String getTypeName(VideoPlatform type){
    return VideoPlatform.class.getName();
  }

  public  static int computeCode(long id, int index){
    return -1383541590;
  }

}
