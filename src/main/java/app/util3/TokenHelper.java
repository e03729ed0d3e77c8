/*
 * Three static methods ignore their arguments and return a fixed string, long and int.
 */
package app.util3;

public final class TokenHelper {
    public static String placeholderString(boolean flag) {
        return "ytebhii";
    }

    public static long placeholderLong() {
        return -9220626517847967874L;
    }

    public static int placeholderInt(long first, long second) {
        return -509162688;
    }
}
