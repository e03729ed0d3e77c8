// Stand-in for ByteDance Hume com.bytedance.hume.readapk.HumeSDK: reads the channel written into the APK;
// an APK without one has no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    /**
     * Always null in this stub, so even an APK that has a channel written into it reports none.
     */
    public static String getChannel(Context context) { return null; }
}
