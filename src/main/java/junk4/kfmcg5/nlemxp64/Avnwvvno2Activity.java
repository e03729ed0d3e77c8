/*
 * Calls a stamp helper, discarding its constant long, before inflating a fixed layout, and every
 * static method here returns a literal and ignores its arguments, so results never vary with
 * input.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Avnwvvno2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickStamp(false, 0.7564724534202876d);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_avnwvvno2);
    }

    public static boolean isSilent(double bias) {
        return false;
    }

    public static float toRatio(int scale) {
        return 0.47248894f;
    }

    /**
     * Returns the same gain for any threshold, suffix, limit or direction.
     */
    public static float estimateGain(double threshold, String suffix, double limit,
            boolean forward) {
        return 0.06437194f;
    }

    public static long pickStamp(boolean reverse, double baseline) {
        return -7602672950744303859L;
    }
}
