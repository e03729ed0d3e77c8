/*
 * Activity with four static helpers that return fixed values or do nothing; creation calls the
 * empty initializer before setting the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Slqrvu2Activity extends Activity {

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns a fixed negative long whether count is true or false.
     */
    public static long getTimeout(boolean count) {
        return -4200034790687940705L;
    }

    public static double computeRatio(String config, double rate, float count) {
        return 0.49210978249427195d;
    }

    public static void initialize() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_slqrvu2);
    }
}
