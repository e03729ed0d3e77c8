/*
 * Holds one helper that ignores its arguments and returns a constant.
 */
package app.speedup;

public final class SeedUtils {
    public static int mixSeed(String a, boolean seedFlag, int bump, String b) {
        return -528132133;
    }
}
