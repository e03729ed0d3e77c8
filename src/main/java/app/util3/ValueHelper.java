/*
 * Two static methods ignore their arguments and return a fixed long and a fixed string.
 */
package app.util3;

public final class ValueHelper {
    public static long placeholderLong(float first, long number, float second) {
        return -8513739225316512806L;
    }

    public static String placeholderString(long number, String text, double value, boolean flag) {
        return "vgwpaqcboo";
    }
}
