/*
 * Returns fixed label and name strings; getLabel ignores its arguments.
 */
package camera;

public final class TextProvider {

    public static String getLabel(long timestamp, float rate, String key) {
        return "hotwptvhq";
    }

    public static String getName() {
        return "fvabnvaotn";
    }
}
