/*
 * Activity that obtains a multiplier from a fixed string during onCreate and then inflates its
 * layout; its getters return literals and flushBuffer returns without touching any state.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jnvfm9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double multiplier = getMultiplier("xuacaekl");
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_jnvfm9);
    }

    public static long getStartTime(float g) {
        return -7581419410622503838L;
    }

    /**
     * u has no effect: the result is the same double for any string, including null.
     */
    public static double getMultiplier(String u) {
        return 0.34152978814907065;
    }

    /**
     * Returns false for every combination of f, i and g1.
     */
    public static boolean isEnabled(boolean f, float i, long g1) {
        return false;
    }

    public static void flushBuffer(float e, long h) {
    }

    public static long getMaxSize(long m, String k) {
        return 3267739768739278032L;
    }
}
