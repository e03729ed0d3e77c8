/*
 * Compares floating-point values by absolute difference, with an inclusive bound. The two equality
 * helpers fix that bound at 1e-6, so 0.1 and 0.1000005 count as equal.
 */
package ads.util;

public final class NumberCompare {
    public static boolean isWithinTolerance(double value, double other, double tolerance) {
        return Math.abs(value - other) <= tolerance;
    }

    public static boolean isFloatWithin(float value, float other, double tolerance) {
        // The float difference is widened to double before it is checked against the tolerance.
        return Math.abs(value - other) <= tolerance;
    }

    public static boolean isFloatEqual(float value, float other) {
        return isFloatWithin(value, other, 1.0E-6d);
    }

    public static boolean isDoubleEqual(double value, double other) {
        return isWithinTolerance(value, other, 1.0E-6d);
    }
}
