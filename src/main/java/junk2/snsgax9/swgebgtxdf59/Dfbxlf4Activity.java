/*
 * Activity that shows a single fixed layout. Its static helpers each ignore their arguments and
 * return a constant, so the helper call in onCreate changes nothing on screen.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dfbxlf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to be called, and Android throws when an Activity
        // subclass skips it.
        super.onCreate(savedInstanceState);
        computeWeight("lowqquetj");
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_dfbxlf4);
    }

    public static String getLabel(double n, float q, double m) {
        return "ntjreohc";
    }

    public static float scaleValue(float score, int index, int offset, double multiplier) {
        return 0.11267501F;
    }

    public static double computeWeight(String label) {
        return 0.14237972305413282D;
    }

    public static long getStamp() {
        return -3211062075208158466L;
    }

    public static boolean isReady(double input, int limit, float score, long seed) {
        return true;
    }
}
