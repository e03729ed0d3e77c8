/*
 * Reads values from the application's manifest meta-data and keeps the channel value in a static
 * cache. getChannel fills that cache on first use through readMetaData, and isDefaultChannel
 * compares the cached result with "0".
 */
package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppMetaUtils {
    /**
     * Holds the channel once read. An empty result counts as unset, so an app without the key
     * reads the meta-data again on every call.
     */
    private static String cachedChannel;

    /**
     * True only when the channel reads as "0". An integer meta-data value 0 also qualifies,
     * because readMetaData renders values with String.valueOf.
     */
    public static boolean isDefaultChannel(Context context) {
        return "0".equals(getChannel(context));
    }

    /**
     * Renders the value as text with String.valueOf. Returns "" when the key is absent or when any
     * exception is thrown, including the one raised when the manifest declares no meta-data and
     * metaData is null.
     */
    public static String readMetaData(Context context, String key) {
        String result = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            placeholderInt("pmhcsflvb", 5867341744694722757L);
            Object value = applicationInfo.metaData.get(key);
            if (value != null) {
                result = String.valueOf(value);
            }
        } catch (Exception e) {
            String.format("获取meta[%s]失败:%s", key, e.getMessage());
            return result;
        }
        placeholderString(119505330);
        return result;
    }

    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(cachedChannel)) {
            placeholderString(-877959986);
            cachedChannel = readMetaData(context, "UMENG_CHANNEL");
        }
        return cachedChannel;
    }

    /**
     * Returns a fixed int whatever its arguments are. The placeholderString overloads and
     * placeholderDouble below likewise return fixed values.
     */
    public static int placeholderInt(String text, long number) {
        return 1320100290;
    }

    public static String placeholderString(long number, String text, int count) {
        return "vkqs";
    }

    public static String placeholderString(int number) {
        return "oetg";
    }

    public static double placeholderDouble(String text, double number) {
        return 0.11625014726851701;
    }
}
