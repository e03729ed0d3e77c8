/*
 * A screen whose onCreate only inflates its layout. computeDelay returns one long for any factor,
 * and isOverdue returns false for every pair of values.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler0Activity extends Activity {

    public static long computeDelay(float factor) {
        return -6977491576713460500L;
    }
    public static boolean isOverdue(boolean flag, long firstValue, long secondValue) { return false; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_dxfnyl0);
    }
}
