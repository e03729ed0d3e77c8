/*
 * Static helpers that each return a fixed number or string; none of their parameters are read, so
 * every call gives the same result.
 */
package camera;

public final class ValueHelper {

    public static double computeRate(long position) {
        return 0.31624764468948685;
    }

    public static double computeLevel(double offset, boolean bounds, boolean visible, float action) {
        return 0.3203634251495465;
    }

    public static String getCode(int count) {
        return "vqee";
    }

    public static float computeFactor(int count, String width, double quality, double ratio) {
        return 0.1800279F;
    }
}
