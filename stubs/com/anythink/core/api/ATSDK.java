// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATSDK: keeps nothing of the set-up; the other
// stand-ins ask it whether a placement has an ad and answer through it on the main thread.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public final class ATSDK {
    private ATSDK() {
    }

    /**
     * These keep nothing here; TopOn's SDK starts up from them.
     */
    public static void init(Context context, String id, String key) { }
    public static void initCustomMap(Map<String, Object> map) { }
    public static void deniedUploadDeviceInfo(String... keys) { }
    public static void integrationChecking(Context context) { }

    /** Helper of the stand-ins: has the network an ad for this placement? Any placement id has one. */
    public static boolean hasAd(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    /** Helper of the stand-ins: answers on the main thread, as the SDK does. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
