// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATSDK: keeps the app id and custom map.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ATSDK {
    private static String appId;
    private static final Map<String, Object> CUSTOM = new HashMap<>();

    private ATSDK() {
    }

    public static void init(Context context, String id, String key) { appId = id; }
    public static boolean isInited() { return appId != null; }
    public static void initCustomMap(Map<String, Object> map) { CUSTOM.putAll(map); }
    public static void deniedUploadDeviceInfo(String... keys) { }
    public static void integrationChecking(Context context) { }
    public static void setNetworkLogDebug(boolean debug) { }
    public static String getSDKVersionName() { return "stand-in"; }

    /** Helper of the stand-ins: has the network an ad for this placement? Any placement id has one. */
    public static boolean hasAd(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    /** Helper of the stand-ins: answers on the main thread, as the SDK does. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
