/*
 * Inflates its layout resource first and only then calls a static helper whose result is dropped;
 * the helpers return fixed constants regardless of their arguments.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lwhrwuy6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_lwhrwuy6);
        pickFactor(true, true);
    }

    public static int readLevel(double value) {
        return 1260959863;
    }

    public static float pickFactor(boolean first, boolean second) {
        return 0.29002416f;
    }

    /**
     * The base, bounds and step count are not read, so no range applies and the same constant
     * comes back even for zero or negative steps.
     */
    public static double calculateRate(double base, float low, float high, int steps) {
        return 0.6435065519685154;
    }
}
