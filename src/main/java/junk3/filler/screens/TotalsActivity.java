/*
 * Shows one layout as a screen, inflating it before calling updateTotals, whose body is empty. The
 * remaining helpers return fixed values and keep no state.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TotalsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_wpfmajvas4);
        updateTotals(-9130134196098771181L, -176320373486050751L, 0.14574962773731115d, 0.4682877451606853d);
    }

    public static void updateTotals(long a, long b, double c, double d) {
    }

    public static double readRatio() {
        return 0.26416357038919835d;
    }

    /**
     * Returns true even when limit exceeds max.
     */
    public static boolean checkLimit(int limit, String name, int max) {
        return true;
    }
}
