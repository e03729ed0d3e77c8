/*
 * Displays one fixed layout on creation after passing a constant factor and a negative size to a
 * scaling helper that ignores both.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bvfbq8Activity extends Activity {

    /**
     * The result is a constant and neither argument is read.
     */
    public static double scaleValue(double seed, long size) {
        return 0.1930355771613922;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double factor = 0.9894746429002027;
        double scaled = scaleValue(factor, -1079948762905453633L);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_bvfbq8);
    }
}
