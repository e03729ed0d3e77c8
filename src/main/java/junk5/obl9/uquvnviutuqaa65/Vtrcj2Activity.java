/*
 * Shows the layout, then calls computeOrder and discards the long. Neither helper reads its
 * parameters.
 */
package junk5.obl9.uquvnviutuqaa65;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vtrcj2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_obl9_uquvnviutuqaa65_activity_vtrcj2);
        // Placed after setContentView, yet it touches no views, so moving it before would change
        // nothing.
        computeOrder(-154272753, "burfioms", 3557103064455074684L, 0.665779132333234);
    }

    /**
     * Returns a fixed negative long for any input.
     */
    public static long computeOrder(int id, String salt, long stamp, double value) {
        return -3312927554186116454L;
    }

    /**
     * Returns one constant int regardless of bias and offset.
     */
    public static int computeSlot(float bias, long offset) {
        return -2058822100;
    }
}
