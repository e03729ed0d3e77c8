/*
 * Shows one screen from its layout resource after calling a static predicate with a fixed progress
 * value; the predicate answers false for any input and its result is discarded.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ngrskpah12Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(0.49947578f);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_ngrskpah12);
    }

    public static double estimateDelay(long millis, boolean flag, int count) {
        return 0.6229076128829161;
    }

    public static boolean isReady(float progress) {
        return false;
    }

    /**
     * Empty body: neither argument is used, so any flag and value leave everything unchanged.
     */
    public static void resetState(boolean flag, int value) {
    }
}
