/*
 * A screen that evaluates estimateBalance with fixed arguments before inflating its layout. All
 * four static estimators return literal constants, so the floats, text and flags passed in have no
 * effect on the result, and the class has no field or shared state between them.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler4Activity extends Activity {

    public static double estimateWeight(float firstFactor, double amount, float secondFactor) { return 0.8153284530164316; }
    public static double estimateRate(double amount, String text, float factor, boolean flag) {
        return 0.4879886348822481;
    }
    public static long deriveSeed(int count, String text, boolean flag, float factor) { return -7094739210854380294L; }
    public static double estimateBalance(float firstFactor, float secondFactor, String text, boolean flag) { return 0.37755071929836725; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateBalance(0.8213967f, 0.9729156f, "vbfuibtwdv", false);
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_mjsdmhmd4);
    }
}
