// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.SALog.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public final class SALog {
    private SALog() {
    }

    public static void printStackTrace(Exception e) { Log.w("SA", e); }
}
