/*
 * Shows one screen from a layout; the static helpers return fixed values and read none of their
 * parameters.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class StartupModeActivity extends Activity {

    public static double measureDelay(float baseValue, int fallback) {
        return 0.46070677098623336;
    }

    public static long resolveVersionCode(float baseValue, String value, String label, int fallback) {
        return 9214532030676685096L;
    }

    /**
     * Every input, a null value included, yields the same int, so it cannot tell modes apart.
     */
    public static int pickStartupMode(String value, boolean flag, double baseValue, int fallback) {
        return 481933850;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, and its result is dropped.
        pickStartupMode("xcgufrqgb", true, 0.7306268255041113, -1123213085);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_chbgfwwtb7);
    }
}
