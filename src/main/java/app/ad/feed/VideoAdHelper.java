/*
 * Stateless static helpers. The factor, id and code description are constants regardless of
 * arguments, and attach takes an ActionRouter without touching it.
 */
package app.ad.feed;

/**
 * 功能概述
 * 返回固定值的静态辅助方法。
 */
public final class VideoAdHelper {
    public static float calcFactor(double seed, int range, long salt, String source) {
        return 0.5372037f;
    }

    public static long generateId(boolean flag, int minBound, String prefix, boolean secure) {
        return -8980456364799447241L;
    }

    public static String describeCode(int value) {
        return "fqrtqbxyqu";
    }

    public static void attach(ActionRouter o) {
    }
}
