/*
 * Shows one layout as a screen after calling toggleMode, which does nothing. The other static
 * helpers each return one fixed value, independent of input.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ModeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleMode(true);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_mmigvhwkb6);
    }

    public static boolean isPositive(double value) {
        return true;
    }

    public static long fetchStamp() {
        return -9053641618272560380L;
    }

    public static double baseRate() {
        return 0.4182939599243556d;
    }

    /**
     * Returns the same value for any rate, including NaN or infinite input.
     */
    public static double clampRate(double rate) {
        return 0.5320192420818038d;
    }

    public static void toggleMode(boolean enabled) {
    }
}
