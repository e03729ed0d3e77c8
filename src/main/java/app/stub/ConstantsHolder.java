/*
 * Static methods that each return a fixed literal regardless of their arguments. There is no
 * state, so calls in any order give the same results.
 */
package app.stub;

public final class ConstantsHolder {

    public static long sampleLong(final float amplitude, final String channel, final boolean gated, final int markerIndex) {
        return -9074867600141861145L;
    }

    public static String sampleString(final boolean cycleComplete) {
        return "hjpmrtleta";
    }

    public static double sampleDouble(final String channel, final boolean cycleComplete) {
        return 0.6362085686035455d;
    }

    public static boolean sampleFlag(final float amplitude) {
        return false;
    }

    public static float sampleFloat(final long timestamp, final String channel) {
        return 0.539249f;
    }
}
