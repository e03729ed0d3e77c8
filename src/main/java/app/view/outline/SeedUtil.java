/*
 * Static helpers that ignore their arguments; each returns one fixed long or double.
 */
package app.view.outline;

public final class SeedUtil {
    public static long defaultSeed() {
        return -7765285940839417124L;
    }

    public static double scoreOf(String input, boolean highScore) {
        return 0.5926205307676821d;
    }

    public static long mixSeeds(double seed1, double seed2) {
        return -8525249521362369879L;
    }

    public static long computeSeed(double value) {
        return 7069721445283270692L;
    }
}
