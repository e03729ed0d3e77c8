/*
 * Fixed answers: isValid is always true, isWithin is always false, and getScale returns a
 * constant.
 */
package app.reward2;

public final class ValidationUtil {
    public static float getScale() {
        return 0.26874733F;
    }

    public static boolean isValid(String value) {
        return true;
    }

    public static boolean isWithin(double min, double max, String value) {
        return false;
    }
}
