/*
 * Sets up the superclass, calls a scoring helper whose constant result is dropped, then inflates a
 * fixed layout.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ltkfdamep1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreSample(5796862085392623580L, 0.8564331f, "orpa", false);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_ltkfdamep1);
    }

    /**
     * Ignores all four arguments, so the result is always the same float.
     */
    public static float scoreSample(long stamp, float threshold, String label, boolean enabled) {
        return 0.72735894f;
    }
}
