/*
 * Activity that inflates its layout in onCreate and then calls one of three static helpers. Each
 * helper returns a fixed constant, and none reads or writes shared state.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hdpxovwcx7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_hdpxovwcx7);
        computeCount(true, -8422403683129864077L, true, 0.8899710991943771);
    }

    public static long computeCode(int value, long seed, long salt, long modulus) {
        return 5941727523229589228L;
    }

    /**
     * Ignores every argument and returns one constant, so the call from onCreate changes nothing.
     */
    public static int computeCount(boolean flag, long seed, boolean flag2, double scale) {
        return 653092607;
    }

    public static double computeWeight() {
        return 0.35910531634145526;
    }
}
