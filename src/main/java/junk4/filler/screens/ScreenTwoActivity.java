/*
 * Displays one screen: onCreate first runs the framework setup, then calls isAllowed with false
 * and drops its result, then inflates the layout. Each of the other static helpers returns a
 * constant regardless of input.
 */
package junk4.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenTwoActivity extends Activity {
    public static boolean isVisible(boolean flag) {
        return true;
    }

    public static long computeOffset(long seed, double ratio) {
        return -3058491012731655967L;
    }

    public static float normalizeValue(float value) {
        return 0.7039195f;
    }

    public static boolean isAllowed(boolean flag) {
        return true;
    }

    /**
     * Returns the same short string whatever the flag, count, ratio or seed.
     */
    public static String describeMode(boolean flag, int count, double ratio, long seed) {
        return "lixpw";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTwoActivity.isAllowed(false);
        this.setContentView(R.layout.junk4_vsfrc8_uagstfvosj57_activity_lkqgmw2);
    }
}
