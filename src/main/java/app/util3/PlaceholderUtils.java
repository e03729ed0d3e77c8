/*
 * Three static methods ignore their arguments and return fixed values; noOp does nothing.
 */
package app.util3;

public final class PlaceholderUtils {
    public static double placeholderDouble(boolean flag, String text, int number) {
        return 0.08369499272622294;
    }

    public static String placeholderString() {
        return "pinfbuiufc";
    }

    public static long placeholderLong(float value, String text, int first, int second) {
        return -5832271896189825784L;
    }

    public static void noOp() {
    }
}
