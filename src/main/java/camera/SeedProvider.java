/*
 * Static methods that each return a fixed value; nextSeed and computeScore read none of their
 * arguments.
 */
package camera;

public final class SeedProvider {

    public static long nextSeed(int rate, long timestamp, float value) {
        return -307521336357151507L;
    }

    public static double computeScore(long rate, long value, double mode, double length) {
        return 0.590703530579252;
    }

    public static double getDefaultRatio() {
        return 0.3424705915240027;
    }
}
