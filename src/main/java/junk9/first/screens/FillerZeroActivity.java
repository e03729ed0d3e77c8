/*
 * Shows one layout on creation, then calls computeTicks with fixed values. Each static helper
 * returns a constant that does not depend on its arguments.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerZeroActivity extends Activity {

    public static long computeTicks(int matchResult, float index, float score) {
        return 6761295806688164458L;
    }

    public static long computeMask(long intercept, boolean index, double meta) {
        return -1861872284566407044L;
    }

    public static double computeBias() {
        return 0.7257811838997946;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_rnsbfxwyo0);
        // Runs after the layout is set; the long returned is identical for any matchResult, index
        // and score.
        long matches = computeTicks(219893013, 0.61873853F, 0.19238043F);
    }
}
