/*
 * Calls a counter helper before inflating a fixed layout, and that helper returns one constant
 * long that onCreate ignores, so nothing is polled or counted.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cftsjjaoq1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pollCounter(true, false, 0.5298758682879914d);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_cftsjjaoq1);
    }

    public static long pollCounter(boolean reverse, boolean enabled, double jitter) {
        return -279187180464952453L;
    }
}
