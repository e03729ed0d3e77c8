/*
 * A screen that inflates its layout and then calls weightFactor with fixed arguments. Its four
 * static helpers ignore every argument: isSyncNeeded is true for any flags and values, while
 * readProgress, weightFactor and makeNonce each return one literal, so makeNonce gives the same
 * value on every call.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler10Activity extends Activity {

    public static boolean isSyncNeeded(boolean firstFlag, long firstValue, boolean secondFlag, long secondValue) {
        return true;
    }
    public static double readProgress(boolean flag) { return 0.12282158240802532; }
    public static float weightFactor(long value, double amount, String text) {
        return 0.63579977f;
    }
    public static long makeNonce(boolean flag, String firstText, String secondText, String thirdText) { return 5667176523385955625L; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_gnhvvenyg10);
        weightFactor(-847735108333273907L, 0.14949240088261329, "neqjocnc");
    }
}
