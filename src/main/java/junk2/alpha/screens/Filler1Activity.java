/*
 * A screen that calls clearSelection, whose body is empty and so changes no state, and then
 * inflates one fixed layout.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler1Activity extends Activity {

    public static void clearSelection(boolean flag) { }
    /**
     * Returns one constant and takes no input.
     */
    public static long pickIndex() {
        return -8582400207368052813L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearSelection(true);
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_puwawf1);
    }
}
