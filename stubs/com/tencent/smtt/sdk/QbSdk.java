// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.QbSdk: there is no X5 core here, so the web views
// run on the system WebView; init reports the core ready and the X5 view not in use.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();
        void onViewInitFinished(boolean isX5);
    }

    private QbSdk() {
    }

    /**
     * Ignores the settings, which X5 applies.
     */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
