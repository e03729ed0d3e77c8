/*
 * Stateless static helpers. Scaling, index picking, the default code and ratio conversion each
 * return a constant independent of input, and applyDelay has an empty body.
 */
package app.ad.feed;

/**
 * 功能概述
 * 返回固定值的静态辅助方法。
 */
public final class ValueUtils {
    public static double scaleValue(double d) {
        return 0.9789113374005791;
    }

    public static int pickIndex(boolean flag, double d, boolean x, double y) {
        return -2136481001;
    }

    public static void applyDelay(float f) {

    }

    public static int defaultCode() {
        return -1723179776;
    }

    public static float toRatio(double v) {
        return 0.45838213f;
    }
}
