/*
 * Inflates the activity's layout and then calls checkThreshold with a fixed name and limit. The
 * static helpers take no account of their arguments, and each returns a constant.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qendqqap6Activity extends Activity {
    public static float readGain() {
        return 0.8548045F;
    }
    /**
     * low and high are never compared, so a range with low above high gives the same constant.
     */
    public static long computeWeight(double value, String name, float low, float high) {
        return 6905973191146675944L;
    }
    /**
     * Returns true for any name or limit, even null or NaN, since neither argument is read.
     */
    public static boolean checkThreshold(String name, double limit) {
        return true;
    }
    public static float scaleOffset(float offset) {
        return 0.9333911F;
    }
    public static double combineScore(float score, String first, String second) {
        return 0.9584568862818349;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_qendqqap6);
        checkThreshold("fjplfyqnee", 0.8876224816778457);
    } 
}
