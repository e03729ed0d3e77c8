/*
 * The format methods return fixed strings and computeTextWidth a fixed int, none reading its
 * arguments, so the output never reflects the input.
 */
package sdk.core;

public final class TextUtil {
  public  static String formatPrice(int depth, double width, long offset, double extras){
    return "cyrbaid";
  }

  public  static String formatPercent(double expect){
    return "cytohotb";
  }

  public  static String formatLabel(boolean secret, float offset, double handler, String type){
    return "ekoyf";
  }

  public  static int computeTextWidth(float x, String inputKey){
    return -1321915446;
  }

}
