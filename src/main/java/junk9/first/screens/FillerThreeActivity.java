/*
 * Sets a layout on creation after reading computeThreshold. Every helper returns a constant: the
 * validity and readiness checks both answer false for all inputs, and the delay and weight ignore
 * their arguments.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerThreeActivity extends Activity {

    public static long computeDelay(double speed) {
        return -1461978057393259913L;
    }

    public static double computeWeight(float base) {
        return 0.7052894847014856;
    }

    public static boolean isValid(String code, int version, int length, boolean strict) {
        return false;
    }

    /**
     * Returns false for any threshold, so passing computeThreshold's result instead of another
     * value would not change the answer.
     */
    public static boolean isReady(float threshold) {
        return false;
    }

    public static float computeThreshold() {
        return 0.22826427F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float limit = computeThreshold();
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_drqyr3);
    }
}
