/*
 * Activity that inflates one fixed layout after calling weightedAverage with constant arguments.
 * Neither static helper reads its parameters.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rcxdajxm3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightedAverage(-5532480927273050938L, true, 0.11309254F, true);
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_rcxdajxm3);
    }

    /**
     * Always returns false, whatever the factors, count or flag.
     */
    public static boolean isValid(float factor, float otherFactor, int count, boolean flag) {
        return false;
    }

    /**
     * Returns a fixed double rather than averaging anything from its inputs.
     */
    public static double weightedAverage(long value, boolean flag, float factor, boolean otherFlag) {
        return 0.9626200709485204;
    }
}
