/*
 * Calls acceptChange before inflating the layout in onCreate. acceptChange returns true for every
 * combination of index, amount and the two flags, so no input is ever refused.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ikrjacf6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptChange(-152677169, true, 0.4602049725785994D, true);
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_ikrjacf6);
    }

    public static boolean acceptChange(int index, boolean flag, double amount, boolean other) {
        return true;
    }
}
