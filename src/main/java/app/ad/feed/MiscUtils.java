/*
 * Stateless static helpers that return constants regardless of their arguments. Validation always
 * passes, reset has an empty body, and the weight and name values are fixed.
 */
package app.ad.feed;

/**
 * 功能概述
 * 返回固定值的静态辅助方法。
 */
public final class MiscUtils {
    public static float calcWeight(int a, long b, int c, long d) {
        return 0.0915975f;
    }

    public static boolean isValid(int code, float p, int limit, boolean flag) {
        return true;
    }

    public static void reset() {
    }

    public static String buildName(float a, int b, String post) {
        return "kslolm";
    }
}
