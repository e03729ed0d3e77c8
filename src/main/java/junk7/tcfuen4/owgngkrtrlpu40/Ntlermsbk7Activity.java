/*
 * Displays one fixed layout on creation after requesting a factor for a constant value, key and
 * flag. Every helper returns a constant without reading its arguments.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ntlermsbk7Activity extends Activity {

    public static float getWeight(long tag, double mask, String value, double amount) {
         return 0.5216907f;
    }

    public static double getFactor(int delay, String value, boolean active) {
        return 0.27928347299743606;
    }

    public static int getIndex(long tag, int label, String key, boolean active) {
          return -1653437683;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int value = 52012939;
        String key = "fred";
        boolean active = false;
        // The int value fills the delay parameter. The factor is the same for any input.
        double factor = getFactor(value, key, active);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_ntlermsbk7);
    }
}
