package vch.qqf.common.utils;

import android.util.Base64;

/**
 * Base64 编解码（NO_WRAP）。
 */
public class Base64Utils {

    public static byte[] decode(String text) {
        // null decodes to an empty array rather than throwing.
        if (text == null) {
            return new byte[0];
        }
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        // NO_WRAP adds no line breaks, so the output is one line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
