/*
 * Thin static wrapper over android.util.Log that prefixes every tag with "_V_" before logging, so
 * this module's output can be filtered by that prefix. Each method returns Log's result. The LEVEL
 * constants equal Log's priorities, VERBOSE 2 through ASSERT 7, and are meant for println and
 * isLoggable.
 */
package app.logging;

import android.util.Log;

@SuppressWarnings({"unused", "SameParameterValue"})
public class Logger {

    private static final String TAG_PREFIX = "_V_";
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;

    private Logger() {
    }

    // For example, the tag "Net" is logged as "_V_Net".
    private static String addTagPrefix(String tag) {  // 为 TAG 添加前缀
        return TAG_PREFIX + tag;
    }

    // Unlike the logging methods, this checks the tag exactly as given, without the prefix. To
    // query the level that applies to messages logged under "X", pass "_V_X".
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    // priority should be one of the LEVEL constants; the tag is prefixed like every other logging
    // call.
    public static int println(int priority, String tag, String msg) {
        return Log.println(priority, addTagPrefix(tag), msg);
    }

    public static int verbose(String tag, String msg) {
        return Log.v(addTagPrefix(tag), msg);
    }

    public static int verbose(String tag, String msg, Throwable tr) {
        return Log.v(addTagPrefix(tag), msg, tr);
    }

    public static int debug(String tag, String msg) {
        return Log.d(addTagPrefix(tag), msg);
    }

    public static int debug(String tag, String msg, Throwable tr) {
        return Log.d(addTagPrefix(tag), msg, tr);
    }

    public static int info(String tag, String msg) {
        return Log.i(addTagPrefix(tag), msg);
    }

    public static int info(String tag, String msg, Throwable tr) {
        return Log.i(addTagPrefix(tag), msg, tr);
    }

    public static int warn(String tag, String msg) {
        return Log.w(addTagPrefix(tag), msg);
    }

    public static int warn(String tag, String msg, Throwable tr) {
        return Log.w(addTagPrefix(tag), msg, tr);
    }

    public static int warn(String tag, Throwable ex) {
        return Log.w(addTagPrefix(tag), ex);
    }

    public static int error(String tag, String msg) {
        return Log.e(addTagPrefix(tag), msg);
    }

    public static int error(String tag, String msg, Throwable tr) {
        return Log.e(addTagPrefix(tag), msg, tr);
    }

    public static int wtf(String tag, String msg) {
        return Log.wtf(addTagPrefix(tag), msg);
    }

    public static int wtf(String tag, Throwable ex) {
        return Log.wtf(addTagPrefix(tag), ex);
    }

    public static int wtf(String tag, String msg, Throwable ex) {
        return Log.wtf(addTagPrefix(tag), msg, ex);
    }

    // Logs nothing. It only formats the throwable's stack trace as text, with no tag involved.
    public static String getStackTrace(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
