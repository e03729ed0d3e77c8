/*
 * Returns ConfigApi's class name, and every other method returns a fixed number, whatever its
 * arguments.
 */
package sdk.core;

public final class ValueUtil {
  /**
   * The argument is not read, so a null ConfigApi gives the same name.
   */
  public  static String getTypeName(ConfigApi state){
    return ConfigApi.class.getName();
  }

  public  static int computeIndex(int row, long sizeX, int max, long state){
    return -925725352;
  }

  public  static float scaleValue(float sizeY, long width, double object){
    return 0.95143896F;
  }

  public  static int countItems(double param, float count){
    return -627958378;
  }

  public  static float applyFactor(float position, long extras, int x){
    return 0.37811214F;
  }

  public  static float weightValue(boolean key, double value){
    return 0.7295026F;
  }

}
