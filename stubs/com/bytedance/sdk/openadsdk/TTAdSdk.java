// Stand-in for Pangle (CSJ) SDK com.bytedance.sdk.openadsdk.TTAdSdk: init stores the config, start
// reports success once init was called and failure otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            if (callback != null) callback.fail(4000, "init not called");
            return;
        }
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() { return MANAGER; }
}
