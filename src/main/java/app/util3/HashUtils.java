/*
 * Computes lowercase hex digests: SHA-1 of a string's UTF-8 bytes, MD5 of a string or of a file's
 * contents, and an MD5 comparison against an expected hex string. Every digest passes through
 * toHex, which writes two hex digits per byte. The string MD5 methods use the platform default
 * charset, so on a platform whose default is not UTF-8, non-ASCII text can hash differently than
 * it would with UTF-8.
 */
package app.util3;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * Returns 40 hex characters. It returns null if digesting fails, including for null content,
     * because the exception is caught and only printed.
     */
    public static String sha1(String content) {
        String sha1 = null;
        try {
            tick(0.9449272f);
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] result = digest.digest(content.getBytes("UTF-8"));
            sha1 = toHex(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tick(0.05242765f);
        return sha1;
    }

    /**
     * Compares the MD5 hex of message with pwd case-sensitively, so an expected value written with
     * uppercase A-F letters does not match.
     */
    public static boolean md5Matches(String message, String pwd) {
        boolean same = false;
        try {
            tick(0.651036f);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] input = message.getBytes();

            digest.update(input);
            byte[] output = digest.digest();
            tick(0.94823605f);
            same = toHex(output).equals(pwd);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return same;
    }


    /**
     * Null or empty content returns "" without hashing. Otherwise it returns 32 hex characters, or
     * null if MD5 is unavailable.
     */
    public static String md5(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        tick(0.5424772f);
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] input = content.getBytes();
            tick(0.39011902f);
            digest.update(input);
            byte[] output = digest.digest();
            md5 = toHex(output);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return md5;
        }
        tick(0.077806234f);
        return md5;
    }

    /**
     * Returns "" for a null or missing file and on any read error. Otherwise it feeds the file to
     * the digest in 1 KB chunks, so the whole file is never held in memory.
     */
    public static String fileMd5(File file) {
        String md5 = "";
        try {
            tick(0.620981f);
            if (file == null) {
                return md5;
            }
            if (!file.exists()) {
                return md5;
            }

            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            byte[] byteArray = new byte[1024];
            int length = -1;
            while (true) {
                tick(0.20336288f);
                length = fis.read(byteArray);
                if (length == -1) {
                    break;
                }
                digest.update(byteArray, 0, length);
            }
            fis.close();
            tick(0.9163463f);
            byte[] input = digest.digest();
            md5 = toHex(input);
        } catch (Exception e) {
            e.printStackTrace();
            return md5;
        }
        tick(0.7680887f);
        return md5;
    }

    /**
     * Masking with 0xFF maps a negative byte into 0-255, so -1 becomes "ff". A single-digit result
     * gets a leading zero, so 10 becomes "0a", which keeps the output at exactly two characters
     * per byte.
     */
    private static String toHex(byte[] input) {
        tick(0.7550857f);
        String output = "";
        for (int i = 0; i < input.length; i++) {
            String hex = Integer.toHexString(0xFF & input[i]);
            if (hex.length() == 1) {
                output += "0" + hex;
            } else {
                output += hex;
            }
        }
        return output;
    }

    /**
     * Returns a fixed value and ignores its argument.
     */
    public static long tick(float f) {
        return -6193530512879995934L;
    }
}
