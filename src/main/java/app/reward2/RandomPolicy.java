/*
 * Returns fixed values from each method and ignores all arguments; isEnabled is always true.
 */
package app.reward2;

public final class RandomPolicy {
    public static boolean isEnabled(long attempt, String reason, long lastMs) {
        return true;
    }

    public static double getThreshold() {
        return 0.5132628221298983;
    }

    public static double pickValue(double value, int extra) {
        return 0.9685332514854881;
    }

    public static long getSeed(int value, boolean flag, float scale) {
        return 6330355847626237901L;
    }

}
