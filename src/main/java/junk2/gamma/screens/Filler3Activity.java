/*
 * A screen that calls isRetryable, which returns true for either flag, and then inflates its
 * layout. computeExpiry returns one long for any count and flag.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler3Activity extends Activity {

    public static long computeExpiry(int count, boolean flag) { return -646926663077972645L; }
    public static boolean isRetryable(boolean flag) { return true; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRetryable(true);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_xvqvw3);
    }
}
