/*
 * Each method returns a fixed constant and ignores its arguments, and reset has an empty body.
 */
package app.scan;

public final class MathHelper {
    public static long timestamp() {
        return -5640823613221949566L;
    }

    public static void reset(long seed) {
    }

    public static float ratio(String tag, double seed, float modifier) {
        return 0.6674318F;
    }

    public static int bitmask(float a, float b, String op, int factor) {
        return -1856868015;
    }
}
