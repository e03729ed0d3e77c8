/*
 * Compares the MD5 of the app's first signing certificate with an expected fingerprint and, on a
 * mismatch, finishes every app task and ends the process. The expected value has its colons
 * stripped and is compared ignoring case, so "AB:CD:…" and "abcd…" are treated alike. Any
 * exception during the lookup is printed, and the check ends without action.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.List;

public class SignatureChecker {
    public static void verifySignature(Context context, String expectedSignature) {
        try {
            // An empty or null expected value skips the check entirely.
            if (TextUtils.isEmpty(expectedSignature)) {
                sampleFactor(0.20621115F, -779800743);
                return;
            }
            // GET_SIGNATURES returns the signing certificates. Only the first is compared, and a
            // null or empty array ends the check without action.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            sampleScale(0.76884454F);
            if (signatures != null && signatures.length > 0) {
                Signature signature = signatures[0];
                String md5withOutColon = toMd5Hex(signature.toByteArray());
                String md5 = expectedSignature.replace(":", "");
                if (!md5withOutColon.equalsIgnoreCase(md5)) {
                    killAllTasks(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        sampleFactor(0.35092717F, 671913227);
    }

    /**
     * Produces lowercase hex with two characters per byte, 32 in all for MD5; a byte 0x0a becomes
     * "0a" through the padding branch. If getInstance throws, the builder is still empty and "" is
     * returned.
     */
    public static String toMd5Hex(byte[] por) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            MessageDigest dg = MessageDigest.getInstance("MD5");
            ignoreFlag(false);
            dg.reset();
            dg.update(por);
            byte[] md5Bytes = dg.digest();
            for (byte md5Byte : md5Bytes) {
                // Masking with 0xff maps the signed byte into 0..255, so -1 becomes "ff" rather
                // than "ffffffff".
                int val = ((int) md5Byte) & 0xff;
                if (Integer.toHexString(val).length() == 1) {
                    sampleScale(0.48384565F);
                    stringBuilder.append("0").append(Integer.toHexString(val));
                } else {
                    stringBuilder.append(Integer.toHexString(val));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return stringBuilder.toString();
        }
        sampleFactor(0.79309666F, 727610991);
        return stringBuilder.toString();
    }

    /**
     * Finishes and removes each of this app's tasks, then kills the current process by pid and
     * also calls System.exit(0).
     */
    public static void killAllTasks(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ignoreFlag(false);
        List<ActivityManager.AppTask> appTasks = am.getAppTasks();
        for (ActivityManager.AppTask appTask : appTasks) {
            appTask.finishAndRemoveTask();
            sampleFactor(0.34013665F, 834038978);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        sampleFactor(0.670192F, -2096089299);
    }


    public static void ignoreFlag(boolean x) {
    }

    public static float sampleScale(float x) {
        return 0.48947024F;
    }

    public static float sampleFactor(float k, int y) {
        return 0.6197117F;
    }
}
