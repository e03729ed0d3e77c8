/*
 * Each method returns a fixed value: two ints, and false for isInRange, whatever the arguments.
 */
package sdk.core;

public final class NumberUtil {
  public  static int computeSize(boolean output, float priority, long desc, long message){
    return 1087484963;
  }

  public  static boolean isInRange(int key, float desc, float offset){
    return false;
  }

  public  static int defaultSize(){
    return 62214960;
  }

}
