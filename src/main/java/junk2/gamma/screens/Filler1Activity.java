/*
 * A screen that inflates its layout and then calls isMatch with fixed text, values and amount.
 * isMatch returns true for all inputs, and buildCaption and computeTotal each return one literal,
 * so none of their parameters affects a result or is checked.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler1Activity extends Activity {

    public static boolean isMatch(String text, long firstValue, long secondValue, double amount) {
        return true;
    }
    public static String buildCaption(long value, double amount, int count) {
        return "mnicmbned";
    }
    public static long computeTotal(float factor, int count, String text, long value) {
        return 4296970212852669148L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_yuicylb1);
        isMatch("oqk", -7665856056572518983L, 1648023102214683169L, 0.10813904098342597);
    }
}
