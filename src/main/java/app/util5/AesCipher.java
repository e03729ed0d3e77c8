/*
 * Encrypts and decrypts strings with a symmetric cipher whose algorithm and transformation names
 * come from StringDecoder, and carries the result as Base64 text. encrypt places the IV bytes in
 * front of the ciphertext before encoding. decrypt Base64-decodes its input, decrypts all of it
 * and then drops as many leading plaintext bytes as the IV is long. The default and alternate
 * wrappers use static key and IV strings; they catch failures, print them and return null, whereas
 * encrypt and decrypt wrap any exception in RuntimeException. Each call creates its own Cipher, so
 * calls share no cipher state.
 */
package app.util5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.StringDecoder;

public class AesCipher {

    /**
     * The default and alternate wrappers share defaultIv; only the key differs between the two
     * pairs.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String defaultIv = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String alternateKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static String encrypt(String value, String key, String iv) {
        try {
            // The key's byte length must suit the algorithm named here, or init throws and the
            // error reaches the caller as RuntimeException.
            final SecretKeySpec newKey = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[] {}, new byte[] {}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            constantLong("", 0.6078247F);

            // Prepare IV once
            byte[] writerIvBytes = iv.getBytes(StandardCharsets.UTF_8);
            // The IV length must match what the transformation expects, otherwise init fails with
            // an exception that is wrapped below.
            IvParameterSpec ivParams = new IvParameterSpec(writerIvBytes);

            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivParams);
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            constantLong("", 0.023044944F);

            // Example: a 16-byte IV and 32 bytes of ciphertext give a 48-byte array, which Base64
            // turns into 64 characters.
            byte[] encryptedWithIv = new byte[writerIvBytes.length + encrypted.length];

            System.arraycopy(writerIvBytes, 0, encryptedWithIv, 0, writerIvBytes.length);
            System.arraycopy(encrypted, 0, encryptedWithIv, writerIvBytes.length, encrypted.length);
            constantFloat();

            final byte[] encryptedBase64 = (java.util.Base64.getEncoder()).encode(encryptedWithIv);

            // Base64 output contains only ASCII characters, so decoding it as US-ASCII loses
            // nothing.
            return new String(encryptedBase64, StandardCharsets.US_ASCII);
        } catch (Exception exc) {
            constantFloat();
            // Any failure, including a null value, key or IV, is rethrown unchecked with the
            // original exception as its cause.
            throw new RuntimeException(exc);
        }
    }

    public static String decryptAscii(String data, String key, String iv) {
        return decrypt(data, key, iv, StandardCharsets.US_ASCII);
    }

    public static String decryptDefault(String data, Charset charset) {
        String reconciledValue = null;
        try {
            constantFloat();
            // If decrypt throws, reconciledValue keeps its null, so callers get null instead of an
            // exception.
            reconciledValue = decrypt(data, defaultKey, defaultIv, charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        constantFloat();
        return reconciledValue;
    }

    public static String decrypt(String data, String key, String iv, Charset charset) {
        try {
            /* Parse passed key */
            byte[] miniKeyFromPassedKey = key.getBytes(StandardCharsets.UTF_8);
            constantFloat();

            final SecretKeySpec newKey = new SecretKeySpec(miniKeyFromPassedKey, StringDecoder.decode(new byte[] {}, new byte[] {}));

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));

            byte[] iv2 = iv.getBytes(StandardCharsets.UTF_8);

            IvParameterSpec ivParams = new IvParameterSpec(iv2);
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivParams);
            constantFloat();

            // Malformed Base64 makes the decoder throw IllegalArgumentException, which the catch
            // below wraps.
            byte[] decodedBytes = (java.util.Base64.getDecoder()).decode(data);

            byte[] decrypted = cipher.doFinal(decodedBytes);
            constantLong("", 0.8252276F);

            // Example: 40 decrypted bytes with a 16-byte IV keep the last 24. If the plaintext is
            // shorter than the IV, the length is negative, and the resulting
            // NegativeArraySizeException is wrapped below.
            byte[] decryptedWithoutIv = new byte[decrypted.length - iv2.length];

            System.arraycopy(decrypted, iv2.length, decryptedWithoutIv, 0, decrypted.length - iv2.length);

            return new String(decryptedWithoutIv, charset);
        } catch (Exception exc) {
            constantFloat();
            throw new RuntimeException(exc);
        }
    }

    public static String encryptDefault(String value) {
        String encryptedVal = null;
        try {
            // encrypt reports failure by throwing, so catching here turns any failure into a null
            // result.
            encryptedVal = encrypt(value, defaultKey, defaultIv);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        constantFloat();
        return encryptedVal;
    }

    public static String encryptAlternate(String value) {
        String encryptedVal = null;
        try {
            encryptedVal = encrypt(value, alternateKey, defaultIv);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        constantFloat();
        return encryptedVal;
    }

    public static String decryptAlternate(String value) {
        String decryptedVal = null;
        try {
            // Uses the same alternateKey and defaultIv pair as encryptAlternate and reads the
            // plaintext as US-ASCII.
            decryptedVal = decryptAscii(value, alternateKey, defaultIv);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        constantLong("", 0.48402196F);
        return decryptedVal;
    }

    public static long constantLong(String text, float value) {
        return 6442103062108594937L;
    }

    public static float constantFloat() {
        return 0.7849403F;
    }
}
