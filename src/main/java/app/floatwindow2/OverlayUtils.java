/*
 * Static helpers that each return one fixed value and ignore all of their arguments.
 */
package app.floatwindow2;

public final class OverlayUtils {
    public static double computeWeight(long t, float originalDepth, long newDepth) {
        return 0.32214970203997484;
    }

    public static long computeSeed(boolean x, int modelHeight) {
        return -1164031715663121693L;
    }

    public static long computeHash(String prefix, long seed, float newDepth) {
        return 9191231670461091084L;
    }
}
