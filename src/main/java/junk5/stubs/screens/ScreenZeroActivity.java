/*
 * Displays one screen: onCreate calls combineValues with literal inputs, keeps none of the result,
 * and inflates the layout. Its static helpers return fixed numbers whatever arguments they get.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenZeroActivity extends Activity {
    /**
     * Returns one negative index for any flags; no clamping happens.
     */
    public static int clampIndex(int flags) {
        return -1663815280;
    }

    public static double baselineRatio(boolean flag) {
        return 0.7658011523615355;
    }

    public static double combineValues(float first, int count, float second) {
        return 0.5390174006246826;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenZeroActivity.combineValues(0.8750258f, -1783800391, 0.98680055f);
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_jacwe0);
    }
}
