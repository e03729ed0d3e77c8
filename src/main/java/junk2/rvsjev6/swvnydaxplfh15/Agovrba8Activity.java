/*
 * Activity that calls thresholdValue and drops the double it returns before inflating its layout.
 * Each static helper returns a fixed value, and isActive reports true for every input.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Agovrba8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thresholdValue();
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_agovrba8);
    }

    public static boolean isActive(float start, int value, float end, double amount){
        return true;
    }

    /**
     * Takes no arguments, so the result is the same on every call.
     */
    public static double thresholdValue(){
        return 0.6980962724436476;
    }

    public static int countValue(double amount, int first, int second, long time){
        return 1691047826;
    }
}
