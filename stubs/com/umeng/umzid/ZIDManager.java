// Stand-in for com.umeng.umzid.ZIDManager (Umeng device-id service): takes the configured domain,
// issues no id.
package com.umeng.umzid;

import android.content.Context;

public class ZIDManager {

    public static void configureDomain(Context context, String url) {
    }
}
