/*
 * Activity whose onCreate calls isVisible with fixed arguments, ignores the false it returns, and
 * inflates its layout. The static helpers each hand back a single constant and never read their
 * parameters.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mtcgdib0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible(-8593164704302559846L, false, "ivookimqjw", "ysdur");
        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_mtcgdib0);
    }

    public static long counterValue(float ratio, String prefix, String suffix, double amount) {
        return -4767700331276373633L;
    }

    public static boolean isVisible(long time, boolean enabled, String prefix, String suffix) {
        return false;
    }

    /**
     * Yields the same string whatever the amount, time, ratio or text.
     */
    public static String codeLabel(double amount, long time, float ratio, String text) {
        return "qdaljqop";
    }

}
