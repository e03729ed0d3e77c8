// Stand-in helper for the Pangle (CSJ) SDK stand-ins: answers on the main thread as the SDK does, has
// an ad for any slot with a code id and none for a slot without one; the ad view is a plain placeholder.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StubNetwork {
    public static final int NO_AD = 20001;
    public static final String NO_AD_MSG = "no ad";

    private StubNetwork() {
    }

    public static boolean hasAd(AdSlot slot) {
        return slot != null && slot.getCodeId() != null && !slot.getCodeId().isEmpty();
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(220, 230, 240));
        view.setTextColor(Color.rgb(30, 30, 30));
        view.setMinHeight(120);
        return view;
    }
}
