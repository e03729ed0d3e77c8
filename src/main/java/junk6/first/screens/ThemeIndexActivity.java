/*
 * Shows one screen; the theme helpers return fixed numbers that depend neither on their arguments
 * nor on the current theme.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ThemeIndexActivity extends Activity {

    public static int resolveThemeIndex(double seed) {
        return 323673236;
    }

    /**
     * Returns one fixed int regardless of baseValue or seed.
     */
    public static int resolveThemeColor(float baseValue, double seed) {
        return -536776985;
    }

    public static double estimateThemeWeight(int index, long offset, float baseValue, int fallback) {
        return 0.35683264368099676;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index is not stored before the layout is set.
        resolveThemeIndex(0.29559791914921496);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_kylscsmjn8);
    }
}
