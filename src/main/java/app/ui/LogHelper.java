/*
 * Static helpers that ignore their arguments: two return fixed values and logMessage does nothing.
 */
package app.ui;

public final class LogHelper {
    public static int constantCode(boolean flag, int first, int second) {
        return -380196611;
    }

    public static String constantText() {
        return "gpnb";
    }

    public static void logMessage(float level, String message) {
    }
}
