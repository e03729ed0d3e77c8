/*
 * Static helpers whose results do not depend on their arguments: each returns a fixed value, and
 * track does nothing.
 */
package sdk.core;

public final class AdUtil {
  /**
   * Returns WebNavigator's class name whatever the argument is, null included.
   */
  public  static String getTypeName(WebNavigator list){
    return WebNavigator.class.getName();
  }

  public  static boolean isReady(double size, float params, String content, double width){
    return false;
  }

  public  static void track(long result, int position, float handler){
  }

  public  static float calcRatio(long circle, float list, int flags, double handler){
    return 0.55949056F;
  }

  public  static float calcScore(int fontSize, float option, int priority, String flags){
    return 0.712227F;
  }

  public  static String getLabel(){
    return "ski";
  }

}
