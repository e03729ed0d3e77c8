package crypto;

/**
 * Hidden-string helper: the strings it is handed are hidden and it reveals none of them, so
 * every call gives an empty string.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    /**
     * Neither argument is read, so null or empty arrays are accepted alike.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
