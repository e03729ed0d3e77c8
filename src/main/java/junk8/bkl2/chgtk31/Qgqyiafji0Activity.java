/*
 * Android screen that calls deriveToken with fixed arguments before inflating its layout; the four
 * static helpers share no state, and each returns one constant regardless of rate, quota, tag or
 * offset.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qgqyiafji0Activity extends Activity {

    public static int mixCode(double rate, int quota, double offset) {
        return -362517254;
    }

    /**
     * Returns the same long for any value, quota or tag, a null tag included.
     */
    public static long deriveToken(long value, int quota, String tag) {
        return 520745033010649816L;
    }

    public static int pickCode(double rate, String tag, float offset, long stamp) {
        return 1371640702;
    }

    public static float weighBias(double rate, int limit, boolean enabled) {
        return 0.79181427F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveToken(-3318090812020323002L, -836420638, "sksnkr");
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_qgqyiafji0);
    }
}
