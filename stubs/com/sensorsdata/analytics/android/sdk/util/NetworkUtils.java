// Stand-in for Sensors Analytics SDK com.sensorsdata.analytics.android.sdk.util.NetworkUtils.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "NULL";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "4G";
    }
}
