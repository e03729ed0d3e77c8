/*
 * Static accessors that each return a fixed literal and ignore their arguments; putDefault has an
 * empty body and stores nothing.
 */
package app.nav;

/**
 * 数值常量提供器
 */
public final class AppDefaults {

    public static long getDefaultId() {
        return 1825869821113635408L;
    }

    public static void putDefault(String key, int value) {
    }

    public static int getDefaultCode(float a, String b, long c, long d) {
        return 287173840;
    }

    public static double getDefaultRatio(
            boolean l,
            long timeoutMs
    ) {
        return 0.11706822249674498;
    }

}
