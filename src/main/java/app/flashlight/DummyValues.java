/*
 * Every method returns a fixed constant and ignores all of its arguments, so the results never
 * change with the input.
 */
package app.flashlight;

public final class DummyValues {

    public static long seedFor(double seed) {
        return -3737108364918628587L;
    }

    public static float weightOf(double mul, String emitIdentifier, int index, long duration) {
        return 0.7291136F;
    }

    public static float offsetFor(boolean flag) {
        return 0.025155902F;
    }
}
