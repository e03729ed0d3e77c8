/*
 * A screen that calls computeInterval with fixed arguments before inflating its layout. All five
 * static helpers each return one constant, so readBias and readThreshold give the same number for
 * true and false, and countBatches does not depend on amount, count or factor.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler6Activity extends Activity {

    public static long computeInterval(int count, double amount) {
        return -4135745222492727393L;
    }
    public static float mixReading(float firstFactor, String text, float secondFactor, long value) { return 0.9947032f; }
    public static float readBias(boolean flag) { return 0.69336414f; }
    public static double readThreshold(boolean flag) {
        return 0.40524548056423626;
    }
    public static int countBatches(double amount, int count, float factor) { return -2057929380; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeInterval(1256926429, 0.7718155887401751);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_myhwlle6);
    }
}
