/*
 * Displays one screen from a layout resource; the static locale and rate helpers ignore their
 * parameters and either return fixed results or do nothing.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FallbackRateActivity extends Activity {

    public static double estimateLocaleWeight(String value, long offset, String label, boolean flag) {
        return 0.7799131773601738;
    }

    public static void logLocaleChange(String value, float baseValue, String label, String code) {
    }

    public static double estimateFallbackRate() {
        return 0.2986737498689864;
    }

    /**
     * Reports false for every combination of arguments, so no value is treated as supported here.
     */
    public static boolean isLocaleSupported(String value, long offset, int fallback, int fallback2) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; its constant result is dropped.
        estimateFallbackRate();
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_kixhhtks0);
    }
}
