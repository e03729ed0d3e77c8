/*
 * Activity that calls an empty static method in onCreate before inflating its layout. Of its four
 * static methods, two return fixed numbers and the other two have no body.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lbfxpfab4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTimeout(5263283165652963947L);
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_lbfxpfab4);
    }

    public static void applyShift(double base, float scale, long seed) {
    }

    /**
     * Returns one negative int whatever flag, scale or base are.
     */
    public static int computeTotal(boolean flag, double scale, double base) {
        return -355603876;
    }

    public static double computeAverage(double scale, long seed) {
        return 0.2190437069900798;
    }

    /**
     * Takes a seed and does nothing with it.
     */
    public static void applyTimeout(long seed) {
    }
}
