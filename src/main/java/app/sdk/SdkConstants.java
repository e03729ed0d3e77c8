/*
 * Holds fixed SDK build values: an empty default token, the release build type and debugging
 * switched off. It also has several static query helpers.
 */
package app.sdk;

public final class SdkConstants {
    public static final String DEFAULT_TOKEN = "";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static boolean resolveMode(boolean strict, int level) { return false; }

    public static double estimateRatio(long start, long length, boolean extended) { return 0.5815004496362266; }

    public static float measureWeight(int capacity, boolean enabled, String name, boolean busy) { return 0.37569308F; }

    public static boolean checkThreshold(int factor, String context, long score, double bias) { return false; }

    public static boolean isSupported() { return false; }
}
