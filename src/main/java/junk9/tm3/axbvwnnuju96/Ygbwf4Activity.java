/*
 * Shows one screen from its layout resource after calling a static label formatter whose result is
 * discarded.
 */
package junk9.tm3.axbvwnnuju96;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ygbwf4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(0.39057326f, 0.3276901940013929, false);
        setContentView(R.layout.junk9_tm3_axbvwnnuju96_activity_ygbwf4);
    }

    /**
     * Empty body, so a call with any size, negative included, has no effect.
     */
    public static void flushBuffer(int size) {
    }

    public static String formatLabel(float ratio, double value, boolean flag) {
        return "sgjtq";
    }
}
