/*
 * Calls a blend helper whose constant double is dropped, then sets a fixed layout, and the other
 * helpers return literals or, in the logging method, do nothing, with none keeping state.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aypbbg7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendRatio(0.35883433f, 0.4164614f);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_aypbbg7);
    }

    public static float scaleFactor(int limit) {
        return 0.35812902f;
    }

    public static double estimateShift(boolean reverse, boolean prefersLight, long hash,
            int scale) {
        return 0.5961280918518046d;
    }

    /**
     * Returns true for every pair of longs, since neither is compared.
     */
    public static boolean sameRange(long anchor, long delta) {
        return true;
    }

    public static void logEvent(double baseline, double alpha, long salt, double scale) {
    }

    public static double blendRatio(float ceiling, float jitter) {
        return 0.3942403707376382d;
    }
}
