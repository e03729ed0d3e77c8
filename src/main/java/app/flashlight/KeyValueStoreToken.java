/*
 * Two static methods, each returning a fixed constant whatever arguments it receives.
 */
package app.flashlight;

public class KeyValueStoreToken {
    public static long decoyLongSyn(double ratio, String text, float scale, int count) {
        return -8212907890701137457L;
    }

    public static int decoyIntSyn(boolean flag, String text, long time, float ratio) {
        return -1814372396;
    }
}
