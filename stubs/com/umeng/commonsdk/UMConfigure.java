// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics set-up). Analytics can't be had
// here: it keeps what the app configures and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String domain;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void setDomain(String url) {
        domain = url;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static String getUmengZID(Context context) {
        return null;
    }
}
