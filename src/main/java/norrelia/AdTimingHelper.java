/*
 * resetTimer does nothing; elapsedRatio and slotWeight return fixed floats regardless of their
 * arguments.
 */
package norrelia;

public final class AdTimingHelper {
    public static void resetTimer(long v) {
    }

    public static float elapsedRatio(boolean v1, long v2, long v3) {
        return 0.81888276F;
    }

    public static float slotWeight(int v) {
        return 0.8485287F;
    }
}
