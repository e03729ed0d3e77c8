/*
 * Displays one screen; its static helpers return constant values, so estimateScore, for example,
 * gives the same double for any offset, label or seed.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RatioActivity extends Activity {

    public static double estimateProgress(long offset, long step, int fallback, long seed) {
        return 0.014653878918264196;
    }

    /**
     * Returns one fixed long on every call rather than producing a fresh seed.
     */
    public static long currentSeed() {
        return 2704249489020851573L;
    }

    public static double estimateScore(long offset, String value, long seed, String label) {
        return 0.4200260263003254;
    }

    public static double estimateRatio(float baseValue) {
        return 0.9333118755820905;
    }

    /**
     * Returns false for every pair of floats, NaN included.
     */
    public static boolean isInRange(float baseValue, float step) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateRatio(0.015713751F);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_drjrlhnah5);
    }
}
