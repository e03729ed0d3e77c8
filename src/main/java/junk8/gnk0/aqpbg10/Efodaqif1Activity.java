/*
 * Activity that inflates one fixed layout after calling codeFor with constant arguments. The four
 * static helpers share no state, and each returns a literal, so isEnabledFor always yields true
 * and shouldRetry always yields false.
 */
package junk8.gnk0.aqpbg10;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Efodaqif1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeFor("ecfg", 8091945507474106027L, 1126824101);
        setContentView(R.layout.junk8_gnk0_aqpbg10_activity_efodaqif1);
    }

    public static long mergeKeys(long value, long otherValue) {
        return -7387044635205126228L;
    }

    public static boolean isEnabledFor(double amount, boolean flag, String text) {
        return true;
    }

    public static boolean shouldRetry(boolean flag, boolean otherFlag, double amount) {
        return false;
    }

    /**
     * Returns the same negative int for any text, value and count.
     */
    public static int codeFor(String text, long value, int count) {
        return -1841144550;
    }
}
