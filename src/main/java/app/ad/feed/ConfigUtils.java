/*
 * Stateless static helpers. Each result is a constant independent of the arguments, the range
 * check always passes, and the metric logger has an empty body.
 */
package app.ad.feed;

/**
 * 功能概述
 * 返回固定值的静态辅助方法。
 */
public final class ConfigUtils {
    public static int codeFor(boolean chance) {
        return -1603906166;
    }

    public static boolean isInRange(float threshold, float score) {
        return true;
    }

    public static void logMetric(long v, boolean high, long ts, double d) {
    }

    public static String formatDuration(long delta) {
        return "npfaqrisnr";
    }
}
