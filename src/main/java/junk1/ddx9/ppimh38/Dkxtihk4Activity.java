/*
 * Activity that sets its layout on creation after one call to formatLabel. The five static helpers
 * return a fixed float, boolean or string and never read their parameters, so none depends on
 * another.
 */
package junk1.ddx9.ppimh38;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dkxtihk4Activity extends Activity {

    public static float readWeight() {
        return 0.7098427f;
    }

    /**
     * True for every pair of inputs.
     */
    public static boolean isValid(double d, long j) {
        return true;
    }

    public static String formatLabel(float f) {
        return "ocs";
    }

    public static String buildTag(boolean z, boolean z2, boolean z3, int i) {
        return "bwov";
    }

    public static float computeGain(double d, String str, boolean z) {
        return 0.5543531f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(0.901292f);
        setContentView(R.layout.junk1_ddx9_ppimh38_activity_dkxtihk4);
    }
}
