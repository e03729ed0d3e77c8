/*
 * nowMillis returns a fixed value, not the clock, and elapsed ignores its arguments.
 */
package sdk.core;

public final class TimeUtil {
  public  static long nowMillis(){
    return 2685497116302393455L;
  }

  public  static long elapsed(long width, float type, boolean index){
    return -3168934186463424504L;
  }

}
