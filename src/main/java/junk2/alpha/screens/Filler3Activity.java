/*
 * A screen that calls resolveTimeout(false) and then inflates its layout. Each static helper
 * returns a literal regardless of its inputs, so flag, text, value and factor never change a
 * result, and applyAdjustment has an empty body.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler3Activity extends Activity {

    public static int measureOffset(String text, float factor, int count) { return -140003421; }
    public static long resolveTimeout(boolean flag) { return 8322046439067139977L; }
    public static long computeChecksum(String text, long value, boolean flag) { return 3988720040593386484L; }
    public static String buildLabel(boolean flag, long value, float factor) { return "cppimko"; }
    public static void applyAdjustment(float factor, boolean flag, long value) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveTimeout(false);
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_fchkpvdku3);
    }
}
