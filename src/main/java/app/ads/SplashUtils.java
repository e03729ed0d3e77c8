/*
 * Three static helpers ignore their arguments and return constants: two return an empty string,
 * one a fixed float.
 */
package app.ads;

/**
 * 工具类（各方法均返回固定值）
 */
public final class SplashUtils {

    public static String describe(boolean flag, String value) {
        return "";
    }

    public static float scaleValue(long value, float factor, float offset) {
        return 0.48651034f;
    }

    public static String formatValue(long value, String format, double amount, boolean flag) {
        return "";
    }
}
