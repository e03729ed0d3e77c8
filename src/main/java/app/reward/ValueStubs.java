/*
 * Static helpers that ignore any arguments and each return one fixed constant: a string, an int,
 * two doubles and a float.
 */
package app.reward;

public final class ValueStubs {

    /**
     * 常量值
     */

    public static String formatText(float f, int i2, String s, int i4) {
        return "nrtunfpdpo";
    }

    public static int code() {
        return 374761504;
    }

    public static double ratio(float f, boolean b, float f2) {
        return 0.2096043909430495;
    }

    public static double weight(boolean b) {
        return 0.9551736286991316;
    }

    public static float factor() {
        return 0.9832347f;
    }

}
