/*
 * Displays one layout: onCreate restores base Activity state, calls fetchScaleFactor, then
 * inflates the screen. Each static helper returns a fixed literal without reading its arguments.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cvrcvwitp0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fetchScaleFactor touches no state, so this call could move after setContentView without
        // changing what the screen shows.
        fetchScaleFactor();
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_cvrcvwitp0);
    }

    public static double computeRatio(String text, float factor, long seed) {
        return 0.7505889269295841D;
    }

    public static float fetchScaleFactor() {
        return 0.0375154F;
    }

    public static boolean checkReady(long seed, boolean flag, float factor) {
        return true;
    }

    public static long buildStamp(long seed, double amount, String prefix, String suffix) {
        return -1669724186102804369L;
    }
}
