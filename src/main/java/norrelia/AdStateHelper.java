/*
 * Static state helpers that ignore their arguments: timestampFor, currentSource and qualityScore
 * each return a fixed value, and markUpdated has no effect.
 */
package norrelia;

public final class AdStateHelper {
    public static long timestampFor(double v1, float v2) {
        return -5043594909645765197L;
    }

    public static String currentSource() {
        return "";
    }

    public static float qualityScore(int v1, boolean v2, boolean v3, long v4) {
        return 0.774604F;
    }

    public static void markUpdated(float v1, long v2, long v3, boolean v4) {
    }
}
