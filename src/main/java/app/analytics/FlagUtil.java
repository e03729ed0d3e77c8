/*
 * Offers one static check that returns true for any arguments.
 */
package app.analytics;

public final class FlagUtil {
    public static boolean check(float f, String s, long l) {
        return true;
    }
}
