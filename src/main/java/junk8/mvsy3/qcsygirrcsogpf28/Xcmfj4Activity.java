/*
 * Activity that calls a static method in onCreate and then inflates its layout. Both static
 * methods return fixed numbers and read none of their arguments.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xcmfj4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeightRatio(-264576491508999128L, false, 7981659392718346830L, -895209643);
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_xcmfj4);
    }

    public static long computeStamp(int value, int other, double ratio) {
        return -1785464575960410062L;
    }

    /**
     * Returns the same double for any value, flag, other or threshold.
     */
    public static double computeWeightRatio(long value, boolean flag, long other, int threshold) {
        return 0.4367666851459361;
    }
}
