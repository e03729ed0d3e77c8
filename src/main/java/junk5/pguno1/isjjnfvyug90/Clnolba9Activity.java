/*
 * Inflates the layout, then calls isAvailable and ignores its boolean. The three helpers each
 * return a literal and never read their parameters.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Clnolba9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_clnolba9);
        // The result is discarded, so false has no effect on the screen.
        isAvailable(0.55287254f, "vckyvleyay", "qvmemk");
    }

    public static double readFactor() {
        return 0.2655248851557497;
    }

    /**
     * Returns false for every scale and for both strings, even if null.
     */
    public static boolean isAvailable(float scale, String profile, String source) {
        return false;
    }

    /**
     * Returns a fixed long for any mask and salt.
     */
    public static long computeSpan(int mask, String salt) {
        return 6961097028908819918L;
    }
}
