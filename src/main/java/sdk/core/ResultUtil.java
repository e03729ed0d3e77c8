/*
 * formatCode and getWeight return fixed values, while logStats and flush do nothing.
 */
package sdk.core;

public final class ResultUtil {
  public  static String formatCode(long extras){
    return "vioqccja";
  }

  public  static void logStats(int param, double cause, int row){
  }

  public  static void flush(){
  }

  public  static float getWeight(){
    return 0.46450287F;
  }

}
