/*
 * Calls computeGain, drops its float result, and then inflates the layout.
 */
package junk5.obl9.uquvnviutuqaa65;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yvrohy3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeGain(0.6766402f, "uvovknwhhb", true);
        setContentView(R.layout.junk5_obl9_uquvnviutuqaa65_activity_yvrohy3);
    }

    /**
     * Returns the same float for any scale, source and flag; source may be null.
     */
    public static float computeGain(float scale, String source, boolean flag) {
        return 0.14465714f;
    }
}
