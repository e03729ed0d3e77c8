/*
 * Shows one layout as an activity screen. onCreate calls runWarmup before inflating the layout,
 * and both static helpers return fixed constants whatever arguments they get.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aedcp1Activity extends Activity {
    /**
     * Ignores all four arguments and returns the same double on every call, with no side effects.
     */
    public static double runWarmup(float scale, long stamp, boolean enabled, float offset) {
        return 0.26208671645138204;
    }
    public static int computeSeed(int index, double value) {
        return 1155012216;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runWarmup(0.11460298F, 1381913823776953688L, true, 0.21868664F);
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_aedcp1);
    } 
}
