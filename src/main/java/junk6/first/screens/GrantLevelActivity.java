/*
 * Loads a single layout as its screen; the static helpers return constants without reading their
 * arguments or any shared state.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class GrantLevelActivity extends Activity {

    public static long estimateGrantLevel(float baseValue, long offset, String value, float step) {
        return 6979067330215154474L;
    }

    public static double estimateRequestRate(float baseValue, long offset) {
        return 0.03295275981448487;
    }

    /**
     * Returns the same string for any input, and value may be null because it is never
     * dereferenced.
     */
    public static String formatPermissionName(String value) {
        return "mrmltoj";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateGrantLevel(0.8249096F, -4715182362751511598L, "fhjkvis", 0.54632217F);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_hydlcn2);
    }
}
