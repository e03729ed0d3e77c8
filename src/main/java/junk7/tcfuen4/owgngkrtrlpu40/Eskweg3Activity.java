/*
 * Displays one fixed layout on creation after requesting a timeout with a true flag. getTimeout
 * returns the same negative long for either flag value.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Eskweg3Activity extends Activity {

    public static long getTimeout(boolean defValue) {
        return -3045913490767459457L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean active = true;
        long timeout = getTimeout(active);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_eskweg3);
    }
}
