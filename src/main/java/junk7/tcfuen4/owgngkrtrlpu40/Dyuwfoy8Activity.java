/*
 * Displays one fixed layout on creation after computing an index from a constant level and rate.
 * Each helper returns a fixed value and reads none of its arguments.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dyuwfoy8Activity extends Activity {

    public static long calcDelay(boolean defValue, double amount, boolean flag, boolean active) {
        return -4771513904826008874L;
    }

    /**
     * A negative rate, or any level, yields the same positive index.
     */
    public static int computeIndex(double level, int rate) {
        return 1083491669;
    }

    public static float getLevel(boolean defValue, boolean flag) {
        return 0.9574675f;
    }

    public static String getTag(long delay) {
        return "ytro";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double level = 0.2850063881551159;
        int rate = -1223416276;
        int index = computeIndex(level, rate);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_dyuwfoy8);
    }
}
