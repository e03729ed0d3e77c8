/*
 * Displays one screen after calling countItems, which returns a fixed float and counts nothing.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ItemCountActivity extends Activity {

    /**
     * Returns a fractional float, not a whole count.
     */
    public static float countItems() {
        return 0.9465972F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems();
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_ipnebcx0);
    }
}
