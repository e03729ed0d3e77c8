package codec;

/**
 * Hidden-string helper: the strings it is handed are hidden and it reveals none of them, so
 * every call gives an empty string.
 */
public final class StringCodec {

    private StringCodec() {
    }

    /**
     * Neither argument is read, so null or empty arrays are accepted alike.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
