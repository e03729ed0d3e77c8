/*
 * Activity that calls a static helper in onCreate and then inflates its layout. The helper keeps
 * no state, so its place relative to setContentView does not matter.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aloaruo0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(1037005291, true, 0.13683638287469024, 424832687464456434L);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_aloaruo0);
    }

    /**
     * Ignores all four arguments and returns the same double on every call.
     */
    public static double computeRatio(int base, boolean flag, double scale, long seed) {
        return 0.42825516984546397;
    }
}
