/*
 * Activity whose static helpers return fixed values or do nothing; creation reads the default
 * ratio without using it and then sets the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hxdpxbe10Activity extends Activity {

    public static double getDefaultRatio() {
        return 0.596589775353414d;
    }

    public static void adjustScale(double label, int lag) {
    }

    /**
     * Returns one fixed long whatever phase and threshold are.
     */
    public static long convertUnits(double phase, int threshold) {
        return 2686442782812054308L;
    }

    public static String getLocale() {
        return "tkfsg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDefaultRatio();
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_hxdpxbe10);
    }
}
