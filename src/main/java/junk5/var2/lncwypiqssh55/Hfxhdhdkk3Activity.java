/*
 * Calls isBlocked before inflating the layout; isBlocked returns false for every index, negative
 * ones included, and keeps no state.
 */
package junk5.var2.lncwypiqssh55;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hfxhdhdkk3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBlocked(-1717952841);
        setContentView(R.layout.junk5_var2_lncwypiqssh55_activity_hfxhdhdkk3);
    }

    public static boolean isBlocked(int index) {
        return false;
    }
}
