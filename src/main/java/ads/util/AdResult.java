package ads.util;

/** Reads the numbers of an ad's size text ("width*height"). */
public class AdResult {
    /** The number in the text, 0 when it holds none. */
    public static int parseDimension(String text) {
        // Null text and non-integer text such as "12.5" both give 0, because both errors are
        // RuntimeExceptions.
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
