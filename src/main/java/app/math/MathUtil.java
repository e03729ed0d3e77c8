/*
 * Static helpers with fixed results: isEnabled always returns true, consume does nothing, and
 * scaleRatio and hashInt return constants whatever their arguments.
 */
package app.math;

public final class MathUtil {

    public static boolean isEnabled() {
        return true;
    }

    public static void consume(long amount, float rate, boolean flag) {
    }

    public static double scaleRatio(float scale, int min, int max, double ratio) {
        return 0.15431656310248265;
    }

    public static int hashInt(int value, boolean flag, double ratio, long seed) {
        return -1861277943;
    }
}
