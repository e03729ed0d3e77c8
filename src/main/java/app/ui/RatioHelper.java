/*
 * Static helpers that ignore their arguments and return fixed values; isEnabled always reports
 * false.
 */
package app.ui;

public final class RatioHelper {
    public static long constantLong(int count, float factor) {
        return 2270764267843295388L;
    }

    public static int constantCode(long value, int count, double factor) {
        return 1901290512;
    }

    public static double constantRatio(double value, boolean flag, int count) {
        return 0.5291193545361094;
    }

    public static boolean isEnabled() {
        return false;
    }
}
