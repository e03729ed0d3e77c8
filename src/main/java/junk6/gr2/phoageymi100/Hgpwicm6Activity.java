/*
 * Activity whose onCreate only runs the base setup and inflates its layout; neither static helper
 * is called from it.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hgpwicm6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_hgpwicm6);
    }

    public static void resetCounter(float b) {
    }

    /**
     * Returns one fixed long for every g.
     */
    public static long getBaseValue(int g) {
        return -7557233031933777973L;
    }
}
