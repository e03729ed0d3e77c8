/*
 * Sets one fixed layout first, then checks a pending state from four constants. The order does not
 * matter, because isPending ignores its arguments and returns true.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yxuhfytc2Activity extends Activity {

    /**
     * Returns true for every input.
     */
    public static boolean isPending(double factor, double delta, long size, boolean active) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_yxuhfytc2);
        double factor = 0.014771998319035085;
        double delta = 0.4579421791643884;
        long size = 5950632346552792049L;
        boolean active = true;
        boolean pending = isPending(factor, delta, size, active);
    }
}
