package app.flashlight;

import android.util.Base64;

/**
 * Base64 for pictures sent to the recognition services: plain alphabet, no line breaks.
 */
public class Base64Codec {

    /**
     * A null array gives null. Otherwise the output is one line with no breaks.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
