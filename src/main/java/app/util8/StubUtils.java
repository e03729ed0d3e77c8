/*
 * Static helpers that either do nothing or return a fixed constant whatever their arguments; none
 * of them keeps any state.
 */
package app.util8;

public final class StubUtils {
    public static void discardInt(int value) {}

    public static double stubRatio(int value, double scale, long id, String tag) {
        return 0.11443457870195861;
    }

    public static int stubCode(float ratio, boolean flag) {
        return 1863565241;
    }

    public static void discardFloat(float value, String tag, int code) {}

    public static long stubId(double ratio, boolean flag) {
        return 3930771276098044591L;
    }
}
