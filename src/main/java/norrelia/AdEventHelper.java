/*
 * Holds two static event-reporting methods with empty bodies, so calls have no effect.
 */
package norrelia;

public final class AdEventHelper {
    public static void reportMetric(double v1, int v2) {
    }

    public static void logTransition(int v1, int v2, boolean v3) {
    }
}
