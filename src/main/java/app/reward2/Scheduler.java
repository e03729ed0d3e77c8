/*
 * Returns fixed results: isActive is always false, and computeDelay and computeWeight ignore their
 * arguments.
 */
package app.reward2;

public final class Scheduler {
    public static boolean isActive() {
        return false;
    }

    public static long computeDelay(boolean pendingRetry, boolean ipChanged, boolean countryChanged, int riskLevel) {
        return 9155297152021727429L;
    }

    public static float computeWeight(boolean pendingRetry, int seed, int length, long result) {
        return 0.9637845F;
    }
}
