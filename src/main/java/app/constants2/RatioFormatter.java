/*
 * Gives a fixed ratio value; formatRatio returns an empty string for any input.
 */
package app.constants2;

public final class RatioFormatter {

    public static float getRatio() {
        return 0.581332F;
    }

    public static String formatRatio(float ratio) {
        return "";
    }
}
