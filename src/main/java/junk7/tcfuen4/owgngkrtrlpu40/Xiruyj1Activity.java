/*
 * Displays one fixed layout on creation after requesting a size for a constant rate and key.
 * setSpeed has an empty body.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xiruyj1Activity extends Activity {

    public static void setSpeed(float input) {
    }

    public static int getSize(double rate, String key) {
        return 1296265314;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double rate = 0.8426008420319742;
        String key = "gyn";
        // Extends the key to "gynp". getSize returns the same value for any key.
        key += "p";
        int size = getSize(rate, key);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_xiruyj1);
    }
}
