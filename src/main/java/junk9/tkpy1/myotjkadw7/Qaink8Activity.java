/*
 * Shows one screen from its layout resource after passing a negative count to a static helper
 * whose result is discarded.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qaink8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustCount((-49206084));
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_qaink8);
    }

    public static float normalizeValue(float value) {
        return 0.47736180f;
    }

    /**
     * Returns the same negative constant for any count, including zero and negative counts,
     * because the input is not read.
     */
    public static int adjustCount(int count) {
        return (-481162430);
    }
}
