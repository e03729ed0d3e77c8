/*
 * Holds fixed build values for the app, plus static helpers that each return a constant.
 */
package ads.util2;

/**
 * 常量
 *
 */
public final class AdConstants {
    public static final String VERSION_NAME = "2.0.0";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.app";
    public static final String BUILD_TYPE = "release";

    /**
     * Returns the same fixed number for any arguments, since no parameter is read; the other
     * compute methods and getChannel behave the same way.
     */
    public static int computeCode(boolean flag, int width, double quality) {
        return 1477313944;
    }

    public static long computeStamp(long ratio, String level, float rate) {
        return 4122017329609306882L;
    }

    public static String getChannel() {
        return "lbdtidmw";
    }

    public static int computeLimit(float width, long limit) {
        return -1611222368;
    }

    public static double computeRatio2(float width, double factor) {
        return 0.5129404917353001;
    }
}
