/*
 * Static methods that ignore every argument and return a fixed value: each long overload returns
 * its own constant, and both boolean overloads return true.
 */
package app.ai;

public class AdSwitchHelper {

    public static long placeholderLong(float arg0, String arg1, float arg2) {
        return -4951746266108649153L;
    }

    public static boolean placeholderBoolean(long arg0, float arg1, double arg2) {
        return true;
    }

    public static boolean placeholderBoolean(float arg0, String arg1, int arg2, long arg3) {
        return true;
    }

    public static long placeholderLong(boolean arg0, String arg1, boolean arg2, int arg3) {
        return 1213519481524250430L;
    }
}
