package app.device2;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

/**
 * 应用与设备信息：版本名、进程、清单 meta-data、设备标识、剪贴板。
 */
public class AppUtils2 {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前进程是否为主进程（进程名等于包名）。
     */
    public static boolean isMainProcess(Context context) {
        // When the name cannot be found, it stays null and the process counts as main.
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = android.app.Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // No break, so the last entry with this pid wins.
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        // Also true when the name is unknown, for example when the process list is null.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * 本应用进程是否在前台。
     */
    public static boolean isAppProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                // Only IMPORTANCE_FOREGROUND counts. Visible or service importance gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // False too when this pid is not in the list.
        return false;
    }

    /**
     * 清单 meta-data 里 key 的值，没有时为 ""。
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string values come back through String.valueOf: an integer 123 gives "123". A
            // missing key gives "".
            Object value = info.metaData != null ? info.metaData.get(key) : null;
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备标识：ANDROID_ID；取不到时用首次生成并保存的随机标识。
     */
    public static String getUniqueDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID and this one fixed value are both treated as missing.
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            // 32 hex characters without dashes. It is kept in the "device_id" preferences, so it
            // lasts until app data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background; this call already returns the new id.
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }

    /**
     * 剪贴板里的一段文字（例如分享码）：去掉首尾空白后不为空、不含空白且不超过 64 个字符时返回，否则 null。
     */
    public static String getClipboardTextIfValid(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        // Only the first clip item is read, trimmed: "  ab12  " gives "ab12".
        String text = clip.getItemAt(0).getText().toString().trim();
        // Rejects "", anything over 64 characters, and text with inner whitespace such as "ab 12".
        if (text.isEmpty() || text.length() > 64 || text.matches(".*\\s.*")) {
            return null;
        }
        return text;
    }

    /**
     * 系统是否为开发者预览版。
     */
    public static boolean isDevelopmentPreview() {
        // PREVIEW_SDK_INT is 0 on release builds, so only preview builds give true.
        return Build.VERSION.PREVIEW_SDK_INT > 0;
    }
}
