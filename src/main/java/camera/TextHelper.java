/*
 * Static helpers that return a fixed key string, true, and a fixed offset, whatever arguments are
 * given.
 */
package camera;

public final class TextHelper {

    public static String buildKey(float ratio, String type, double id, String name) {
        return "strulb";
    }

    public static boolean isValid(int offset, long ratio, double quality, String mode) {
        return true;
    }

    public static double computeOffset(int width, int interval) {
        return 0.5284016806214559;
    }
}
