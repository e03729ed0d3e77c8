/*
 * computeRatio returns a fixed double and isEligible always returns false, whatever arguments they
 * receive.
 */
package norrelia;

public final class AdMathHelper {
    public static double computeRatio(long v1, long v2, float v3) {
        return 0.07129864168174649;
    }

    public static boolean isEligible(float v1, boolean v2, String s) {
        return false;
    }
}
