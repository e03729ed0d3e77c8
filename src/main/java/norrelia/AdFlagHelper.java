/*
 * Static flag helpers with fixed results whatever their arguments: formatTag returns a constant
 * string, isWithinBounds returns false, and priorityFor and nextDelay return constant numbers.
 */
package norrelia;

public final class AdFlagHelper {
    public static String formatTag(String s, boolean v1, float v2) {
        return "";
    }

    public static int priorityFor(boolean v1) {
        return 925103077;
    }

    public static boolean isWithinBounds(float v1, double v2, String s, int v3) {
        return false;
    }

    public static long nextDelay(long v1, float v2, boolean v3, boolean v4) {
        return 6228111915531194670L;
    }
}
