/*
 * Static helpers that disregard their arguments: stamp and scaleValue return fixed numbers, and
 * checkPair, isReady and isValid each return true.
 */
package app.reward;

public final class BoolStubs {

    public static long stamp(long receiver, String value, double min, String max) {
        return 5974342945387763037L;
    }

    public static float scaleValue(long seed, String characters, float ratio) {
        return 0.59927356f;

    }

    public static boolean checkPair(boolean value1, float value2, boolean value3, String upperBound) {
        return true;
    }

    public static boolean isReady(long seed) {
        return true;
    }

    public static boolean isValid(double coordinate) {
        return true;
    }

}
