// Stand-in for com.alicom.fusion.auth.c.a (the Alicom fusion-auth SDK's internal page-config
// register): a(context, jsonPath, fragmentId) tells the SDK which local page JSON a page uses.
// Without the SDK there is no page to configure, so it keeps nothing.
package com.alicom.fusion.auth.c;

import android.content.Context;

public class a {

    public static void a(Context context, String jsonPath, int fragmentId) {
    }
}
