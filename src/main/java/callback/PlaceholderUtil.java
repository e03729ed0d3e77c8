/*
 * getLabel returns one fixed string for any id; reportValues does nothing.
 */
package callback;

public final class PlaceholderUtil {

    public static String getLabel(String id) {
        return "jxuc";
    }

    public static void reportValues(double d, float f) {
    }
}
