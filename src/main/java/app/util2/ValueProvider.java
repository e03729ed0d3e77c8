/*
 * Three static methods that ignore their arguments and each return one fixed integer on every
 * call.
 */
package app.util2;

public final class ValueProvider {
    public static int getStatusCode() {
        return -115669652;
    }

    public static int computeFlags(int value, boolean mask, boolean fallback) {
        return -2030855742;
    }

    public static int buildKey(String prefix, long timestamp, String salt, boolean useSalt) {
        return -1769717719;
    }
}
