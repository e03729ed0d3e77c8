/*
 * A screen that calls defaultCount before inflating its layout. All four static helpers return
 * constants, so compareScores gives the same int even for equal amounts, and the result of
 * shiftTimestamp does not depend on value.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler2Activity extends Activity {

    public static int compareScores(double firstAmount, double secondAmount) { return 231930553; }
    public static int defaultCount() { return 379500622; }
    public static long shiftTimestamp(long value) { return -923280760241335838L; }
    public static float parseWeight(String text) { return 0.17850679f; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultCount();
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_oyxuwon2);
    }
}
