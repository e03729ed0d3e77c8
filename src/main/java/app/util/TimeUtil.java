/*
 * Static timing helpers that do nothing or return a fixed hash.
 */
package app.util;

public final class TimeUtil {

    public static void recordDelay(double delay, long stamp, int count) { }

    public static void sleepMillis(long millis) { }

    public static int computeHash(long value) { return -1487276660; }
}
