/*
 * Loads one screen layout; both filter helpers return constants without reading their parameters.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FilterWeightActivity extends Activity {

    public static double estimateFilterWeight(boolean flag, int fallback, int fallback2, boolean flag2) {
        return 0.3124023321202647;
    }

    /**
     * Same int for any offset and seed.
     */
    public static int resolveFilterRank(long offset, double seed) {
        return 1783106749;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constant weight is discarded before the layout is set.
        estimateFilterWeight(false, 287008040, 662061328, false);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_ptskuqv6);
    }
}
