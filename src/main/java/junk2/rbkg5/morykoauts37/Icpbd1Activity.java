/*
 * Inflates its layout on creation and then calls weightValue, throwing away the float. Each of the
 * three static helpers returns a constant regardless of input.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Icpbd1Activity extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_icpbd1);
        weightValue(-4818105542960982808L, 232374261);
    }

    public static long timeStamp(long time, int value, double amount) {
        return 707087693879250551L;
    }

    public static float weightValue(long time, int value) {
        return 0.85766596f;
    }

    /**
     * Returns true for any start, amount and end, even when start exceeds end.
     */
    public static boolean isEnabled(long start, double amount, long end) {
        return true;
    }

}
