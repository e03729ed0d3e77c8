/*
 * Static hooks for checks and metric logging, where every check returns false and every logging
 * method does nothing.
 */
package adsdk.init;

public final class AdResult {

    public static boolean isEnabled(boolean flag, int count, float ratio, long time) {
        return false;
    }

    public static void logDuration(long duration) {
        // no-op
    }

    public static void logMetric(int code, long time, double value) {
        // no-op
    }

    public static boolean isBlocked(String value) {
        return false;
    }
}
