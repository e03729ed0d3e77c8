/*
 * Activity that inflates one fixed layout in onCreate. Before that, it calls estimateRatio with
 * constant arguments and does not store the result.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Etdwghejv4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateRatio(0.12935329971166853, true, -3534894298749035890L);
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_etdwghejv4);
    }

    /**
     * Returns the same constant whatever amount, flag or value is passed in.
     */
    public static double estimateRatio(double amount, boolean flag, long value) {
        return 0.8622445828045098;
    }
}
