/*
 * Calls readDefaultValue and ignores the double, then inflates the layout.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vxjmhwjg4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readDefaultValue();
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_vxjmhwjg4);
    }

    /**
     * Returns one hard-coded double with no lookup or stored state.
     */
    public static double readDefaultValue() {
        return 0.6627425777039234;
    }
}
