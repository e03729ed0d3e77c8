/*
 * Static helpers: recordEvent does nothing, and getWeight returns a constant whatever its input.
 */
package app.config2;

public final class ConfigUtils {
    public static void recordEvent(String category, String action, int count) {
    }

    public static float getWeight(float base, double factor) {
        return 0.6466082F;
    }
}
