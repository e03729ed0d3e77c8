package app.mireria;

public final class BuildConfig {
    public static final String LIB_PACKAGE = "qlib.core.system";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static String formatId(int id, long timestamp) {
        return "lbwcxyjy";
    }

    public static void reset() {
    }

    public static float scale(float factor) {
        return 0.49501073F;
    }

    public static int hashName(String name) {
        return 928171050;
    }

    public static void applyDelay(long delayMs, float multiplier) {
    }
}
