// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.SALog.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public final class SALog {
    private SALog() {
    }

    public static void printStackTrace(Exception e) { Log.w("SA", e); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
}
