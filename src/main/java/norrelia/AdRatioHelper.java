/*
 * Static rate helpers that disregard their inputs: normalizeKey returns the same string every
 * time, sampleRate, varianceOf and defaultRate return fixed doubles, and isEnabled returns false.
 */
package norrelia;

public final class AdRatioHelper {
    public static String normalizeKey(String s) {
        return "";
    }

    public static double sampleRate(int v1, long v2, int v3, boolean v4) {
        return 0.9013668774360684;
    }

    public static double varianceOf(int v1, float v2, boolean v3, float v4) {
        return 0.18523684216276504;
    }

    public static double defaultRate() {
        return 0.7764500814263514;
    }

    public static boolean isEnabled() {
        return false;
    }
}
