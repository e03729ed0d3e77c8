/*
 * Static methods that return fixed values, whatever arguments are passed.
 */
package camera;

public final class FlagHelper {

    public static long getTimestamp(float value) {
        return -3156932053260597489L;
    }

    public static boolean isSupported(int type, boolean format) {
        return false;
    }
}
