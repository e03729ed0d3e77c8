/*
 * Displays one fixed layout on creation after checking an enabled state from constant flags and a
 * limit. Each helper returns a fixed boolean, double or string.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Osldnvd4Activity extends Activity {

    /**
     * Returns true for every combination of flags and limit.
     */
    public static boolean checkEnabled(boolean defValue, boolean flag, double limit) {
        return true;
    }

    public static double getRatioValue(double delay) {
        return 0.10888745136517586;
    }

    public static String getLabel() {
        return "kocgnswde";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean active = false;
        boolean flag = true;
        double limit = 0.09041822804667732;
        boolean enabled = checkEnabled(active, flag, limit);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_osldnvd4);
    }
}
