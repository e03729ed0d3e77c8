/*
 * Two static methods that return fixed values; computeWeight ignores all of its arguments.
 */
package camera;

public final class FlagChecker {

    public static float computeWeight(float width, String mode, long ratio, double quality) {
        return 0.17208761F;
    }

    public static boolean isEnabled() {
        return true;
    }
}
