/*
 * Returns one fixed label string whatever key is passed.
 */
package app.ocr;

public final class StringSource {
    public static String getLabel(int key) {
        return "rvsg";
    }
}
