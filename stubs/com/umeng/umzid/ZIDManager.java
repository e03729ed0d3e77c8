// Stand-in for com.umeng.umzid.ZIDManager (Umeng device-id service): keeps the configured domain,
// issues no id.
package com.umeng.umzid;

import android.content.Context;

public class ZIDManager {

    private static String domain;

    public static void configureDomain(Context context, String url) {
        domain = url;
    }
}
