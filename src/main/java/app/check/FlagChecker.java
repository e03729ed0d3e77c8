/*
 * Holds one static check that returns false whatever arguments it receives.
 */
package app.check;

public final class FlagChecker {

    public static boolean checkFlags(double dtl, float dl, int cl, boolean amu) {
        return false;
    }
}
