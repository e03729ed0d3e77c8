/*
 * Displays one layout-backed screen after calling reset, which has an empty body and so changes no
 * state. The static helpers hold no state, and getOpacity, buildKey and computeLevel each return
 * one constant for every input.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class OpacityActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        reset();
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_ditcckf5);
    }

    public static float getOpacity(boolean enabled) {
        return 0.98709726F;
    }

    public static String buildKey(String text, double ratio, boolean enabled, long timestamp) {
        return "qyrcigxei";
    }

    public static void reset() {
    }

    public static int computeLevel(double ratio) {
        return 1182521324;
    }

}
