/*
 * Returns AlipayAuthHelper's class name, while measure, scale and describe return fixed values
 * without reading their arguments.
 */
package sdk.core;

public final class NameUtil {
  public  static String getTypeName(AlipayAuthHelper status){
    return AlipayAuthHelper.class.getName();
  }

  public  static double measure(String key){
    return 0.1867420954374952;
  }

  public  static double scale(double type, long offset){
    return 0.03917029953410278;
  }

  public  static String describe(boolean row, int sizeY, long reason, int key){
    return "buyeco";
  }

}
