/*
 * Fixed results: a constant rate and true for isEnabled, while warmUp does nothing.
 */
package sdk.core;

public final class MathUtil {
  public  static double getRate(){
    return 0.38516249564990346;
  }

  public  static void warmUp(){
  }

  public  static boolean isEnabled(int fontSize){
    return true;
  }

}
