/*
 * Shows one screen and first calls a helper whose constant double result is thrown away.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HistoryAgeActivity extends Activity {

    /**
     * Returns the same value for any offset.
     */
    public static double estimateHistoryAge(long offset) {
        return 0.7897685325520836;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateHistoryAge(-2040798997194933890L);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_qihswqaj12);
    }
}
