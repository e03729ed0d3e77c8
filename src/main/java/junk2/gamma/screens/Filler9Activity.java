/*
 * A screen that calls hashSalted on two fixed strings and an amount, then inflates its layout.
 * hashSalted, measureCapacity, convertToRatio and scaleFactor each return one literal, so
 * different strings or amounts produce the same hash or ratio.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler9Activity extends Activity {

    public static int hashSalted(String firstText, double amount, String secondText) {
        return -1803730474;
    }
    public static float measureCapacity(String text, boolean firstFlag, boolean secondFlag) { return 0.91342974f; }
    public static double convertToRatio(float factor) { return 0.6998510658955623; }
    public static double scaleFactor(long value, float factor) {
        return 0.6932087885113899;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashSalted("xcojbh", 0.286430295341944, "qigpcgbbw");
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_hsphxsmqr9);
    }
}
