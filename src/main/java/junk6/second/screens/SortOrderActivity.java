/*
 * Displays one screen after calling applySortOrder, whose body is empty, so nothing is sorted or
 * stored.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SortOrderActivity extends Activity {

    public static void applySortOrder(long offset, int fallback) {
    }

    /**
     * Returns one fixed float for any fallback.
     */
    public static float resolveSortKey(int fallback) {
        return 0.6541236F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySortOrder(-9108241577203757403L, -1734213603);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_jtldb8);
    }
}
