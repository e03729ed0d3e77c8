/*
 * Shows one layout screen: onCreate first calls getCode, discards the string it returns, then sets
 * the content view. The other static helpers ignore their parameters, so applyDelta does nothing
 * and getFactor and getCount return fixed numbers.
 */
package junk7.fmwt9.rduthxbyvlvfc87;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Trtep1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCode(0.5721316361250197);
        setContentView(R.layout.junk7_fmwt9_rduthxbyvlvfc87_activity_trtep1);
    }

    public static void applyDelta(final double value, final long timestamp) {

    }

    public static double getFactor(final double ratio, final String label) {
        return 0.4980840898635104;
    }

    public static int getCount(final long id, final float ratio, final int count) {
        return -2086686425;
    }

    public static String getCode(final double delta) {
        return "nnxop";
    }
}
