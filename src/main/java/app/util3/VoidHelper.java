/*
 * Three static methods do nothing and two return fixed values, ignoring their arguments.
 */
package app.util3;

public final class VoidHelper {
    public static void noOp() {
    }

    public static double placeholderDouble(int number) {
        return 0.8336231701957663;
    }

    public static void noOp(double first, float value, String text, double second) {
    }

    public static int placeholderInt(String text) {
        return -375923771;
    }

    public static void noOp2() {
    }
}
