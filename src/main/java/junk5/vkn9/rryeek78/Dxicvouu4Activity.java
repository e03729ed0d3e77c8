/*
 * Inflates its layout, then calls resetCounters, whose empty body changes no state. buildHeader
 * returns one fixed string for any amount and factor.
 */
package junk5.vkn9.rryeek78;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dxicvouu4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_vkn9_rryeek78_activity_dxicvouu4);
        resetCounters(-1438724109, 4530314092587594645L, 5487537441276514982L);
    }

    public static String buildHeader(double amount, float factor) {
        return "ixvjvo";
    }

    /**
     * Accepts any index and pair of longs and has no effect.
     */
    public static void resetCounters(int index, long first, long second) {
    }
}
