/*
 * Static helpers that ignore their arguments: getRandomRatio and mixValues return fixed constants,
 * while logMetric and waitMillis have empty bodies.
 */
package app.mireria;

public final class MetricUtils {
    public static float getRandomRatio() {
        return 0.594417F;
    }

    public static void logMetric(double v, String label, long a, boolean b) {
    }

    public static void waitMillis(long ms) {

    }

    public static long mixValues(float f, double d, int i, long l) {
        return 2818159966091460419L;
    }
}
