/*
 * Android screen that calls meterSteps with fixed arguments, then inflates its layout; the three
 * static helpers return constants regardless of retries, ratio or time.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pxnjmiv9Activity extends Activity {

    public static double meterLevel(int retries) {
        return 0.12138223518715607;
    }

    public static int meterSteps(double ratio, double total, boolean filled, int retries) {
        return 1898728740;
    }

    public static long meterWindow(long timeMs) {
        return -8320510806995168571L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A negative retries count is accepted because the method never reads it.
        meterSteps(0.7648405414391662, 0.7838114604529172, true, -624705879);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_pxnjmiv9);
    }
}
