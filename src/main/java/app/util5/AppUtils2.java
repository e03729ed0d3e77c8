package app.util5;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import sdk.ads.core.network.bean.AdSlot2;

/** Device, process and text helpers of the ad SDK. */
public final class AppUtils2 {
    /**
     * Set on the first getUniqueDeviceId call and kept for the life of the process; only that
     * synchronized method writes it.
     */
    private static String uniqueId;

    private AppUtils2() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /** A slot that names an ad id of a network. */
    public static boolean hasAdId(AdSlot2 slot) {
        // All three must hold: a non-null slot, a non-empty ad id and a channel. An empty-string
        // id counts as missing.
        return slot != null && !isEmpty(slot.getAdId()) && slot.getChannel() != null;
    }

    /** The network of a TopOn network firm id. */
    public static String getCodeDescription(int networkFirmId) {
        // An unknown id comes back as its own number in text, e.g. 99 gives "99", so the result is
        // never null.
        switch (networkFirmId) {
            case 8:
                return "gdt";
            case 15:
                return "csj";
            case 22:
                return "baidu";
            case 28:
                return "ks";
            case 29:
                return "sigmob";
            default:
                return String.valueOf(networkFirmId);
        }
    }

    /** The network's name as reported: the custom network's own name when the mediation ran one. */
    public static String normalizeBrand(String sdkName, String customSdkName) {
        // The custom name wins only when the reported name is empty or "custom" in any case. For
        // example, ("Custom", "MyNet") gives "mynet", while ("gdt", "MyNet") gives "gdt".
        if (!isEmpty(customSdkName) && (isEmpty(sdkName) || "custom".equalsIgnoreCase(sdkName))) {
            return customSdkName.toLowerCase();
        }
        // A null name becomes "", so callers can compare the result without a null check.
        return sdkName == null ? "" : sdkName.toLowerCase();
    }

    /** The name of an ad type of the loader (0 feed, 1 splash, 2 banner, 3 interstitial, 4 reward, 5 full screen, 7 native). */
    public static String getTypeName(int type) {
        // Type 6 has no name; like any unknown type it comes back as its number.
        switch (type) {
            case 0:
                return "feed";
            case 1:
                return "splash";
            case 2:
                return "banner";
            case 3:
                return "interstitial";
            case 4:
                return "reward";
            case 5:
                return "fullscreen";
            case 7:
                return "native";
            default:
                return String.valueOf(type);
        }
    }

    /**
     * Any failure, such as the package not being found, yields "" instead of an exception.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isHuaweiDevice() {
        // Either a manufacturer of "huawei" or a brand of "honor" is enough; case is ignored.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isDevelopmentPreview() {
        // This is non-zero only on preview builds of the platform.
        return Build.VERSION.PREVIEW_SDK_INT != 0;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes "".
        return id == null ? "" : id;
    }

    /** The device id the SDK reports: the Android id, else an id made once for this process. */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        // The generated id is used only when the Android id is empty.
        return isEmpty(id) ? getUniqueDeviceId(context) : id;
    }

    /**
     * The first call fixes the id. With an Android id, the id is a name-based UUID, so the same
     * Android id always gives the same UUID. Without one, the id is random and differs in every
     * process. The method is synchronized so that two first calls cannot make two ids.
     */
    public static synchronized String getUniqueDeviceId(Context context) {
        if (uniqueId == null) {
            String androidId = getAndroidId(context);
            uniqueId = isEmpty(androidId) ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        }
        return uniqueId;
    }

    /** The OAID the ad config holds (read by the OAID helper at start). */
    public static String getOaid(Context context) {
        // A null OAID becomes "".
        String oaid = adsdk.init.AdManager2.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    /** The active network's kind: "WIFI", "MOBILE", or "" when offline. */
    public static String getNetworkType2(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline, the same as having no active network.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected network other than Wi-Fi is reported as "MOBILE".
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** The SIM operator's code (MCC+MNC), "" without a SIM. */
    public static String getCarrierCode(Context context) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service also gives "".
        String code = tm == null ? null : tm.getSimOperator();
        return code == null ? "" : code;
    }

    /** The device's model, standing where the SDK reports a device placeholder. */
    public static String getPlaceholder(Context context) {
        return Build.MODEL;
    }

    /**
     * JSON errors are swallowed, so keys written before a failure stay in the payload.
     */
    public static void putDeviceInfo(Context context, JSONObject payload) {
        try {
            payload.put("brand", Build.BRAND);
            payload.put("model", Build.MODEL);
            payload.put("osVersion", Build.VERSION.RELEASE);
            payload.put("androidId", getAndroidId(context));
        } catch (JSONException ignored) {
        }
    }

    /** Devices whose OAID is missing or all zero (ad tracking off) send no environment details. */
    public static boolean isInBlockedList(Context context, String oaid) {
        // The OAID counts as blocked when nothing is left after removing every '0' and '-'. That
        // covers an empty OAID or any mix of zeros and dashes. The context is never read.
        return isEmpty(oaid) || oaid.replace("0", "").replace("-", "").isEmpty();
    }

    /** Limited ad tracking: the user turned personalised ads off (no OAID given). */
    public static boolean isAdTrackingLimited() {
        String oaid = adsdk.init.AdManager2.getInstance().getOaid();
        // Passing null is fine because isInBlockedList does not read the context.
        return isInBlockedList(null, oaid);
    }

    /** Ads run once the ad SDK's config was loaded. */
    public static boolean isAdEnabled() {
        // A null config model means the config is not loaded yet, so ads stay off.
        return adsdk.init.AdManager2.getInstance().getConfigModel() != null;
    }

    public static String getMetaDataValue(Application application, String key) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // A missing metadata bundle or key gives "". Non-string values such as ints come back
            // through String.valueOf.
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMainProcess(Context context) {
        String process = Application.getProcessName();
        // A null process name is taken as the main process. Otherwise only an exact match with the
        // package name counts, so a "pkg:remote" process is not main.
        return process == null || process.equals(context.getPackageName());
    }

    public static boolean isAppProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // A null process list is treated as not foreground.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Only the process named exactly like the package is checked, and the first match
            // decides.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The clipboard's text when it holds some, else null. */
    public static String getClipboardTextIfValid(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        // Only the first item is read. An item without text, such as a URI, gives null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        // Text made only of whitespace is treated as no text.
        return text.isEmpty() ? null : text;
    }

    /**
     * Status bar: transparent (content drawn under it) or filled with the given colour; dark asks
     * for dark status bar icons.
     */
    public static void setStatusBarStyle(Activity activity, boolean transparent, String color, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below. Drawing the system bar
        // background is required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Start from the current flags so that other system UI bits are kept.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (!isEmpty(color)) {
            try {
                window.setStatusBarColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // The light-status-bar bit is cleared so that light icons return after an earlier dark
            // call.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
