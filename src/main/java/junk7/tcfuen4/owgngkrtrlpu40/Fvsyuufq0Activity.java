/*
 * Displays one fixed layout on creation after deriving a name from four constants. Both helpers
 * ignore their arguments and return fixed values.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fvsyuufq0Activity extends Activity {

    public static String getName(int message, double mask, int value, float level) {
        return "tic";
    }

    public static float getRate(String message, long mask, long delay) {
        return 0.9168935f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int message = -832748182;
        double seed = 0.4314827832385625;
        int value = 419948772;
        float defValue = 0.64120096f;
        // The float defValue fills the level parameter, and the returned name does not depend on
        // it.
        String name = getName(message, seed, value, defValue);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_fvsyuufq0);
    }
}
