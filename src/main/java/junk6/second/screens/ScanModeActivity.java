/*
 * Loads one screen layout; the scan helpers return fixed values without reading their arguments.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScanModeActivity extends Activity {

    /**
     * Returns a long, the same one for any value, flags or fallback.
     */
    public static long resolveScanMode(String value, boolean flag, boolean flag2, int fallback) {
        return -8519568486949273364L;
    }

    public static float estimateScanRate(long offset, double seed) {
        return 0.2696671F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its result is not kept.
        resolveScanMode("irdpvvlb", false, false, -1223694427);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_bcugru10);
    }
}
