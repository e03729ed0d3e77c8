/*
 * Shows one layout on creation after calling computeQuota with fixed values. Both static helpers
 * return constants that ignore all of their parameters.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareSevenActivity extends Activity {

    /**
     * Returns the same negative long for any flag, signal, phase and size, including a null size.
     */
    public static long computeSerial(boolean flag, double signal, int phase, String size) {
        return -923073430708083372L;
    }

    public static double computeQuota(boolean radius, long mass, float ratio, double weight) {
        return 0.5025360939345214;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double quota = computeQuota(false, 1682992361885007975L, 0.035888255F, 0.7132946672118503);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_qslaq7);
    }
}
