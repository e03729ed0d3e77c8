/*
 * Displays one fixed layout on creation after reading a constant base value. The gain, offset and
 * prefix helpers also return constants and ignore their arguments.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aatiuh10Activity extends Activity {

    public static float getGain(int level) {
        return 0.52430874f;
    }

    public static float getOffset(double seed) {
        return 0.7087259f;
    }

    public static String getPrefix(double value) {
        return "djs";
    }

    /**
     * Reads no state, so every call returns the same float.
     */
    public static float getBase() {
        return 0.73624384f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float base = getBase();
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_aatiuh10);
    }
}
