// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.QbSdk: there is no X5 core here, so the web views
// run on the system WebView; init reports the core ready and the X5 view not in use.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();
        void onViewInitFinished(boolean isX5);
    }

    private static final Map<String, Object> SETTINGS = new HashMap<>();
    private static boolean inited;

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        if (settings != null) SETTINGS.putAll(settings);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            inited = true;
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public static boolean isTbsCoreInited() { return inited; }
    public static int getTbsVersion(Context context) { return 0; }
    public static void setDownloadWithoutWifi(boolean allow) { }
}
