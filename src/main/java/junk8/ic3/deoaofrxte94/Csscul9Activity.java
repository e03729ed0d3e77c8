/*
 * Activity that inflates one fixed layout and then calls clampIndex. Because clampIndex touches no
 * view, swapping the two calls would change nothing.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Csscul9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_csscul9);
        clampIndex(0.10855942924035056, 0.8535420971372998);
    }

    /**
     * Returns false without checking any network state.
     */
    public static boolean isOnline() {
        return false;
    }

    public static int quantize(double amount) {
        return -1851804244;
    }

    public static float parseWeight(String text) {
        return 0.7522857F;
    }

    public static boolean isReady() {
        return false;
    }

    /**
     * Returns a fixed negative int, so the result is not clamped to any range derived from the
     * inputs.
     */
    public static int clampIndex(double amount, double otherAmount) {
        return -384929160;
    }
}
