/*
 * Static helpers that ignore their arguments: hashLong, ratio and seed each return a fixed
 * constant, while reset and notifyResult do nothing.
 */
package app.analytics;

public final class CallbackHelper {

    public static void reset() {
    }

    public static long hashLong(double d, int i) {
        return 7133954179264139918L;
    }

    public static double ratio(long l, double d, long l2) {
        return 0.3549932100417308;
    }

    public static long seed(int i) {
        return 3147124002042153212L;
    }

    public static void notifyResult(ResultListener resultListener, String s) {
    }
}
