// Stand-in for com.alicom.fusion.auth.c.a (the Alicom fusion-auth SDK's internal page-config
// register): a(context, jsonPath, fragmentId) tells the SDK which local page JSON a page uses.
// Without the SDK there is no page to configure, so it keeps the last registration only.
package com.alicom.fusion.auth.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class a {

    private static final Map<Integer, String> PAGES = new HashMap<>();

    public static void a(Context context, String jsonPath, int fragmentId) {
        PAGES.put(fragmentId, jsonPath);
    }
}
