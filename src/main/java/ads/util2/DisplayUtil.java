/*
 * Screen helpers: dp-to-pixel conversion and screen width come from the context's display metrics,
 * and parseIntSafe falls back to a default; the remaining methods return fixed values.
 */
package ads.util2;

import android.content.Context;

/**
 * 显示工具类
 */
public class DisplayUtil {

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        getSdkVersion();
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int parseIntSafe(String value, int defaultValue) {
        // Any failure, such as a null value or "12a", returns defaultValue.
        try {
            return Integer.parseInt(value);
        } catch (Throwable e) {
            getSdkVersion();
            return defaultValue;
        }
    }

    public static double computeScale(int margin, float padding) {
        return 0.006116021755201317;
    }

    public static long computeSize(int margin, float padding, String color) {
        return -5405209040428445484L;
    }

    public static int computeMargin(int height, String color, long padding) {
        return -986177875;
    }

    public static void logMessage(String content, boolean forceLog) {}

    public static int getSdkVersion() {
        return -1838860202;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
