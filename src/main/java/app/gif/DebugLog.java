/*
 * Puts a set of static log methods behind one process-wide flag that starts off, and setEnabled
 * changes it for every caller at once. Each method returns immediately while the flag is false.
 * Otherwise it only builds a prefixed tag in its own parameter, so no call produces any output.
 */
package app.gif;

/**
 * 日志工具：所有日志方法均不输出内容
 */
public class DebugLog {

    private static boolean enabled = false;

    private DebugLog() {
    }

    /**
     * 开启或者关闭log打印
     */
    public static void setEnabled(boolean debug) {
        enabled = debug;
    }

    /**
     * Prepended to each caller's tag, but the reassignment changes only the method's local
     * parameter and never the caller's string.
     */
    private static final String tagPrefix = "_VV_";

    public static void logError(String tag, String s, Throwable throwable) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logWarn(String tag, String s, Throwable throwable) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logInfo(String tag, String s) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logDebug(String tag, String s) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logVerbose(String tag, String s) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logTrace(String tag, String s) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logException(String tag, String detail, Throwable e) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }

    public static void logEvent(String tag, String eventStr) {
        if (!enabled) return;
        tag = tagPrefix + tag;
    }
}
