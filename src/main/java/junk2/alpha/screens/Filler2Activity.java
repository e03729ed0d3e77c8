/*
 * A screen that sets its layout and then calls computeOffset. Each static helper either returns a
 * fixed constant or does nothing, whatever its arguments, so no state passes between them.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler2Activity extends Activity {

    public static long computeOffset(int count, long firstValue, long secondValue) {
        return 3883734108776074582L;
    }
    public static double readRatio() { return 0.8088921588069535; }
    public static int computeLevel(double amount) {
        return -1261052710;
    }
    public static void logEvent(String text, long value) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_kokfo2);
        // This call runs after setContentView, but it returns a constant and touches no view, so
        // swapping the order would not change what is shown.
        computeOffset(220582350, -3593641365448194248L, -8842609386857511192L);
    }
}
