package app.util5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts the app's package details into a report. */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    public static void fillPackageInfo(Context context, JSONObject json) {
        if (context == null || json == null) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("packageName", context.getPackageName());
            json.put("versionName", info.versionName);
            json.put("versionCode", Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
            json.put("firstInstallTime", info.firstInstallTime);
        } catch (Exception ignored) {
        }
    }
}
