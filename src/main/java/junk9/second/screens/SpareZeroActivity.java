/*
 * Shows one layout on creation after calling computeDistance with fixed values. Each helper
 * returns a constant, so radius, limit, angle, speed and distance stay the same for any input.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareZeroActivity extends Activity {

    public static int computeRadius(boolean flag) {
        return -225137093;
    }

    public static int computeLimit(float mass, long gain) {
        return -2125029911;
    }

    public static double computeAngle(int phase, float base, long count) {
        return 0.6612407493260954;
    }

    public static double computeSpeed(long size) {
        return 0.45195380474103986;
    }

    /**
     * Returns the same double for any length, level, setting and factor. A null factor is accepted
     * because the string is never read.
     */
    public static double computeDistance(float length, int level, boolean setting, String factor) {
        return 0.706084785026011;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double length = computeDistance(0.023221672F, 1791990727, false, "aimg");
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_kcrqnjv0);
    }
}
