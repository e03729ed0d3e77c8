/*
 * Static helpers that ignore their arguments: scoreFor, hashKey and buildKey return fixed values,
 * and recordEvent does nothing.
 */
package norrelia;

public final class AdDataHelper {
    public static float scoreFor(long v1, String s1, String s2, float v2) {
        return 0.87894833F;
    }

    public static long hashKey(String s) {
        return 4492929030078226629L;
    }

    public static void recordEvent(boolean v1, int v2, long v3) {
    }

    public static String buildKey(long v1, long v2) {
        return "";
    }
}
