/*
 * Reads the app's package name, version name and signing-certificate digest from the
 * PackageManager and caches each in static fields, so later calls skip the lookup. The package and
 * version names are loaded together by loadPackageInfo, and the signature lookup gets the package
 * name through that same path. The public getters are synchronized on the class, so only one
 * thread at a time fills the shared caches.
 */
package app.util7;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppInfo {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static String versionName;//版本名
    private static String packageName;//包名
    /**
     * Stays null until a lookup succeeds, so a failed lookup is tried again on the next call.
     */
    private static String signatureMd5;
    private static String cachedSignature;

    public static synchronized String getAppSignatureMd5(Context context) {
        if (signatureMd5 == null) {
            try {
                String packageName = getAppPackageName(context);
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // Only the first signature of the package is hashed.
                byte[] cert = packageInfo.signatures[0].toByteArray();
                signatureMd5 = md5Hex(cert);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return signatureMd5;
    }

    public static String md5Hex(byte[] src) {
        String cachedSignature;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(src);
            byte[] digest = md.digest();
            char[] chars = new char[32];
            int k = 0;
            // Each of the 16 digest bytes yields two hex characters, high nibble first, filling
            // all 32 slots; for example, byte 0x3c gives '3' then 'c'. The 0xf mask keeps four
            // bits, so a negative byte still indexes 0 to 15.
            for (int i = 0; i < 16; i++) {
                byte b = digest[i];
                chars[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[k++] = HEX_DIGITS[b & 0xf];
            }
            cachedSignature = new String(chars);
        } catch (Exception e) {
            cachedSignature = null;
        }
        return cachedSignature;
    }

    public synchronized static String getAppVersionName(Context context) {
        loadPackageInfo(context);
        return versionName;
    }

    private static void loadPackageInfo(Context context) {
        if (packageName == null || versionName == null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
                packageName = packageInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized static String getAppPackageName(Context context) {
        loadPackageInfo(context);
        return packageName;
    }


}
