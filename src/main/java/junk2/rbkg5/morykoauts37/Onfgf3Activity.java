/*
 * Activity that calls offsetValue before inflating its layout and discards the result. The static
 * helpers hold no state: reset does nothing, and the others return a fixed float, double or string
 * without reading any argument.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Onfgf3Activity extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offsetValue(0.07494817640090823, false);

        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_onfgf3);
    }

    public static void reset() {
    }

    public static float offsetValue(double amount, boolean enabled) {
        return 0.24875188f;
    }

    public static float gainValue(long time, double amount, String text, float ratio) {
        return 0.17110234f;
    }

    /**
     * Takes no input and returns the same string on every call.
     */
    public static String nameText() {
        return "gjilojexav";
    }

    public static double ratioFactor(double amount, float ratio) {
        return 0.7564346690458584;
    }

}
