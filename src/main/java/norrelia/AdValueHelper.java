/*
 * Static value helpers that ignore their inputs: estimateDelay and weightedRate return fixed
 * doubles, scaleFactor returns a fixed float, labelFor returns a constant string, and
 * applyThrottle has an empty body, so it changes nothing.
 */
package norrelia;

public final class AdValueHelper {
    public static double estimateDelay(boolean v1, long v2, long v3, String s) {
        return 0.5357931342816077;
    }

    public static float scaleFactor(double v1, double v2, boolean v3, long v4) {
        return 0.6548749F;
    }

    public static void applyThrottle(float v1, boolean v2) {
    }

    public static double weightedRate(long v1, double v2, int v3, long v4) {
        return 0.528231319214265;
    }

    public static String labelFor(float v1, long v2) {
        return "";
    }
}
