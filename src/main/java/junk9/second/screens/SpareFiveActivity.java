/*
 * Sets a layout on creation, then reads computeDensity, which takes no input. The other helpers
 * also return constants, so gamma and exposure do not vary with their arguments.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareFiveActivity extends Activity {

    public static double computeDensity() {
        return 0.3704908909221315;
    }

    /**
     * Returns true for any base, flag and size, so no range is actually enforced by this method.
     */
    public static boolean isInRange(double base, double flag, long size) {
        return true;
    }

    public static float computeGamma(boolean unit, double k, double score) {
        return 0.1898523F;
    }

    public static float computeExposure(float ratio) {
        return 0.6039466F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_kshbqdnt5);
        double beta = computeDensity();
    }
}
