// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics set-up). Analytics can't be had
// here: it takes what the app configures, keeps none of it and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setDomain(String url) {
    }

    public static void preInit(Context context, String key, String channelName) {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }

    public static String getUmengZID(Context context) {
        return null;
    }
}
