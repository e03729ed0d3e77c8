/*
 * Shows one screen from its layout resource after calling a static scoring helper with fixed
 * arguments and discarding the result.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tgydjuw0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScore(0.8599703441955185, 0.37450626324773506, (-1488555818));
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_tgydjuw0);
    }

    public static void prepareData() {
    }

    /**
     * Returns one negative constant; the two doubles and the count are not read, so the score
     * never varies.
     */
    public static int computeScore(double first, double second, int count) {
        return (-77045354);
    }
}
