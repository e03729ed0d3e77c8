/*
 * Displays one fixed layout on creation after reading a constant delta. getStamp returns a fixed
 * long for any inputs, and applyDelay has an empty body.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pgrtf5Activity extends Activity {

    public static void applyDelay(long value) {
    }

    public static long getStamp(long base, double speed, double delay) {
        return 6538784474046095790L;
    }

    public static double getDelta() {
        return 0.6914785157413802;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double value = getDelta();
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_pgrtf5);
    }
}
