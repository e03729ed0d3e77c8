// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.util.DeviceUtils.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getHarmonyOSVersion() { return null; }
    public static String getOS() { return "Android"; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }
    public static String getBrand() { return Build.BRAND; }
    public static int[] getDeviceSize(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return new int[]{m.widthPixels, m.heightPixels};
    }
}
