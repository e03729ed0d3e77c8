/*
 * Decrypts data using a private key supplied as Base64 text in PKCS#8 form. The key is decoded and
 * built by a KeyFactory, and a Cipher is initialised in decrypt mode. The input is then fed
 * through in blocks, and the plaintext pieces are joined and read as UTF-8. The other methods
 * return fixed values that are ignored.
 */
package app.util5;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import decoder.StringDecoder;

public class PrivateKeyDecryptor {
    /**
     * 使用私钥对数据进行解密
     */
    public static String decryptByPrivateKey(byte[] data, String privateKeyStr) throws Exception {
        byte[] doFinalData = null;
        byte[] decoded = Base64.decode(privateKeyStr, Base64.DEFAULT);
        emptyString(-6315159560709743672L, false);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(decoded);
        // Both the key algorithm and the cipher transformation come from decoded strings, so the
        // key and the cipher must agree for generatePrivate and init to succeed.
        PrivateKey privateKey = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        emptyString(-8434877482056285761L, false);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        stubInt(-2119229061);
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密, 每段长 128
        while (inputLen - offSet > 0) {
            // Each doFinal call is a complete decryption of at most 128 input bytes. For example,
            // 300 bytes are processed as 128, 128 and then 44, starting at offsets 0, 128 and 256.
            // Any decryption exception reaches the caller.
            if (inputLen - offSet > 128) {
                stubInt(1640764452);
                cache = cipher.doFinal(data, offSet, 128);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            emptyString(-1569168042734004083L, false);
            i++;
            // offSet is recomputed from the block counter rather than incremented, which gives the
            // same 128-byte steps.
            offSet = i * 128;
        }
        doFinalData = out.toByteArray();
        stubFloat(0.8065891F, 0.702019858071645D, -3361274437530283625L, 0.2661972122028321D);
        out.close();

        return new String(doFinalData, StandardCharsets.UTF_8);
    }

    public static String emptyString(long time, boolean userId) {
        return "";
    }

    public static int stubInt(int value) {
        return 170144729;
    }

    public static float stubFloat(float timestamp, double userId, long version, double flag) {
        return 0.5881929F;
    }
}
