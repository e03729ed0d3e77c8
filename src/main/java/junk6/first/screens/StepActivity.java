/*
 * Loads one layout as its screen; five static helpers each return a constant without reading
 * index, step or any other argument.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class StepActivity extends Activity {

    public static double estimateStep(double baseValue, int index, boolean flag) {
        return 0.6013911702448197;
    }

    public static double estimateOffset(float baseValue, String value, int index, int fallback) {
        return 0.5902532369416479;
    }

    public static double estimateWeight(int index, double baseValue, double step, int fallback) {
        return 0.08926681167151718;
    }

    /**
     * Returns the same string for any index, so page labels do not change with position.
     */
    public static String formatPageLabel(float baseValue, int index, boolean flag, float step) {
        return "aubvgodudv";
    }

    public static double estimateDuration(long offset, int index, String value, String label) {
        return 0.05435264047625554;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The double returned here is discarded, so the call has no effect on the screen that
        // follows.
        estimateStep(0.6282787547236337, 335842304, true);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_ctxpgdv1);
    }
}
