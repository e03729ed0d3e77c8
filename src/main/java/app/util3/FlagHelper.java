/*
 * Declares four static methods that ignore their arguments: two return false, one returns a fixed
 * long and one does nothing.
 */
package app.util3;

public final class FlagHelper {
    public static long placeholderLong(float value, boolean flag, String text, int number) {
        return -4680347999481675866L;
    }

    public static boolean placeholderBoolean(long number, double value, boolean flag) {
        return false;
    }

    public static boolean placeholderBoolean(float value) {
        return false;
    }

    public static void noOp(long first, String text, int number, long second) {
    }
}
