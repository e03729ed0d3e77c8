/*
 * Two static helpers that ignore their arguments and each return a fixed value.
 */
package app.cache;

public final class CacheUtils {

    public static int computeHash(final float x, final boolean flag) {
        return -1088018727;
    }

    public static String formatKey(final float value, final boolean enabled, final boolean selected, final long stamp) {
        return "jhcwnfei";
    }

}
