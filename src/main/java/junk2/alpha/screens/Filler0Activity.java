/*
 * A screen that shows one fixed layout. Its static helpers ignore their arguments and return
 * constants, and onCreate calls isEnabled, which always returns true, before inflating the layout.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler0Activity extends Activity {

    public static boolean isEnabled() { return true; }
    public static void applyBatch(int count, long value) {
    }
    /**
     * Returns the same long for every amount and count.
     */
    public static long computeStamp(double amount, int count) {
        return 6420621511781136285L;
    }
    public static String formatCaption(double amount, float factor) { return "jquwpxb"; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_kgohqkq0);
    }
}
