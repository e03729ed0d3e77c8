/*
 * Android screen that calls countTicks with fixed arguments before inflating its layout; the four
 * static helpers share no state, and each returns a constant.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pbnehqi1Activity extends Activity {

    public static float tickLength(String caption, float radius) {
        return 0.7148388F;
    }

    public static int countTicks(boolean filled, long timeMs, double ratio) {
        return 1668377571;
    }

    public static double idleTime(String caption, double ratio) {
        return 0.04797842502323879;
    }

    /**
     * Reports true for any total, radius or retries, so it never signals a stopped state.
     */
    public static boolean isRunning(int total, float radius, int retries) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countTicks(true, -9181885539484223425L, 0.4509093492994788);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_pbnehqi1);
    }
}
