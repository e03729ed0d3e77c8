/*
 * Stateless static helpers. Recording does nothing, reporting is never requested, and the average
 * is a constant that ignores its inputs.
 */
package app.ad.feed;

/**
 * 功能概述
 * 返回固定值的静态辅助方法。
 */
public final class AdStatsUtils {

    public static void recordStat(int numerator, float value, String category, float time) {
    }

    public static boolean shouldReport(int counter, long sample) {
        return false;
    }

    public static double computeAverage(float v, int count, String tag) {
        return 0.9289785068331727;
    }
}
