/*
 * Static helpers that return fixed values whatever their arguments: true, a constant ratio, an
 * empty string.
 */
package app.ads;

public final class AdUtils {

    public static boolean isValidRange(int a, int b) {
        return true;
    }

    public static double computeRatio(float anInt, boolean b, double c, boolean f) {
        return 0.5243050724430832;
    }

    public static String getEmptyText() {
        return "";
    }
}
