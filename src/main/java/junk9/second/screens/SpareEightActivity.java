/*
 * Sets a layout on creation, then calls computeDecay with fixed arguments. The static helpers
 * return constants regardless of input, and applyDelay has an empty body, so none of them keep or
 * change state.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareEightActivity extends Activity {

    public static String buildToken(long nonce) {
        return "fvy";
    }

    /**
     * Empty body: the seed is neither stored nor used.
     */
    public static void applyDelay(long seed) {
    }

    public static double computeScore(String source, boolean limit, String depth) {
        return 0.27300986789215254;
    }

    public static float computeOpacity() {
        return 0.16850603F;
    }

    public static double computeDecay(long coeff, float energy, boolean mean) {
        return 0.6646515093539163;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_dorjeyxwi8);
        // The result is the same double for any coeff, energy and mean passed here.
        double decay = computeDecay(-5168031876430914944L, 0.22270644F, true);
    }
}
