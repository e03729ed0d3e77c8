/*
 * Activity that inflates its layout in onCreate after calling readFactor; each static helper
 * returns a fixed value and ignores its arguments.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qoygdfq5Activity extends Activity {

    public static long readSeed(double d) {
        return 7865003465843211115L;
    }

    /**
     * Yields false for all inputs, including NaN doubles.
     */
    public static boolean checkLimit(double d, float f, int i) {
        return false;
    }

    public static double readFactor() {
        return 0.6760199549501539d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFactor();
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_qoygdfq5);
    }
}
