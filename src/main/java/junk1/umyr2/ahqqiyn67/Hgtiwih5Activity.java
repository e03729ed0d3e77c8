/*
 * Activity with five static helpers that disregard their inputs; three return fixed numbers and
 * two have empty bodies. Creation calls the empty guide toggle, then sets the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hgtiwih5Activity extends Activity {

    public static double estimateRatio(float offset, int size, long label) {
        return 0.6539538290381773d;
    }

    public static void toggleGuide(int value, boolean token) {
    }

    /**
     * Fixed negative count; no input changes it.
     */
    public static int countItems(boolean offset, String threshold, float bias, double marker) {
        return -29447744;
    }

    public static void updateOverlay(float signal, float token, boolean hint, String marker) {
    }

    /**
     * Returns one constant double for any flag, bias or rate.
     */
    public static double sampleWeight(long flag, String bias, double rate) {
        return 0.245727137762618d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleGuide(1464541916, true);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_hgtiwih5);
    }
}
