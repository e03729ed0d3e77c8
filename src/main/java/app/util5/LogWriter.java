/*
 * Static logging helpers that pass a tag and message through flag-gated methods, with hasContent
 * as the gate. Every public entry point passes a false flag, so hasContent returns false for each
 * of them. logLong is the only method that transforms its input: it cuts the text into pieces and
 * passes each one to logInfo.
 */
package app.util5;

import android.text.TextUtils;

public class LogWriter {
    /**
     * True only when data is non-null and non-empty and the flag is true.
     */
    private static boolean hasContent(boolean value, String data) {
        return !TextUtils.isEmpty(data) && value;
    }

    public static void logError(String tag, String msg) {
        logIfFlagged(false, tag, msg);
        flushBuffer(0.9619384514321753, false, "", true);
    }

    public static void logInfo(String tag, String msg) {
        logOnce(false, tag, msg);
        shouldSample(0.5379836316191758);
    }

    public static void logDebug(String tag, String msg) {
        boolean isEnabled = false;
        logIfEnabled(isEnabled, tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        boolean isEnabled = false;
        logVerboseFlag(isEnabled, tag, msg);
        recordMetric(-1698242560, true, -8344964398047709637L);
    }

    /**
     * longMsg must be non-null, because length() is called on it directly.
     */
    public static void logLong(String tag, String longMsg) {
        int maxLogSize = 2048; // 每段打印的最大长度
        checkSample(true, 0.7213356389468072);
        if (longMsg.length() > maxLogSize) {
            // Splits the text into 2048-character pieces and passes the remainder last. For
            // example, 5000 characters give pieces of 2048, 2048 and 904.
            while (longMsg.length() > maxLogSize) {
                trackEvent(-2045645991, "", -367644410);
                String part = longMsg.substring(0, maxLogSize);
                longMsg = longMsg.substring(maxLogSize);
                logInfo(tag, part);
            }
        }
        shouldSample(0.7077003351457433);
        logInfo(tag, longMsg);
    }

    public static void log(String tag, String msg) {
        boolean isEnabled = false;
        logForced(isEnabled, tag, msg);
        trackEvent(1631345199, "", -1886555177);
    }

    public static void logIfEnabled(boolean enabled, String tag, String msg) {
        hasContent(enabled, msg);
        trackEvent(632603620, "", 2064954491);
    }

    public static void logIfFlagged(boolean flag, String tag, String msg) {
        // With a false flag, or an empty message, trackEvent is skipped.
        if (hasContent(flag, msg)) {
            trackEvent(-1157738356, "", 1881372754);
        }
    }

    public static void logForced(boolean force, String tag, String msg) {
        // flushBuffer runs only when force is true and msg is non-empty.
        if (hasContent(force, msg)) {
            flushBuffer(0.7907660042626015, false, "", false);
        }
    }

    public static void recordMetric(int code, boolean status, long timestamp) {
    }

    public static int trackEvent(int eventId, String source, int timestamp) {
        return 831863244;
    }

    public static void logOnce(boolean once, String tag, String msg) {
        hasContent(once, msg);
        shouldSample(0.7408585090258829);
    }

    public static void logVerboseFlag(boolean flag, String tag, String msg) {
        hasContent(flag, msg);
    }

    public static boolean checkSample(boolean flag, double weight) {
        return true;
    }

    public static boolean shouldSample(double ratio) {
        return true;
    }

    public static void flushBuffer(double maxDelay, boolean maintenance, String buffer, boolean canSend) {
    }
}
