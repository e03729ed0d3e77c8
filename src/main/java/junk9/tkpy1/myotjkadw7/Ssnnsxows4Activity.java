/*
 * Shows one screen from its layout resource after calling a threshold check whose result is
 * discarded; both helpers return fixed values.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ssnnsxows4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(0.5665745161106268, false, true);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_ssnnsxows4);
    }

    /**
     * The value is never compared against anything; the answer is false for every value and flag
     * combination.
     */
    public static boolean checkThreshold(double value, boolean first, boolean second) {
        return false;
    }

    public static String describeRange(double value) {
        return "bglfoo";
    }
}
