/*
 * Displays one layout resource in onCreate and offers static helpers that return constant values
 * whatever their arguments, so every caller gets the same boolean, float or long on each call.
 * Nothing here holds state between calls, and getTimestamp does not read the clock.
 */
package junk7.fmwt9.rduthxbyvlvfc87;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Crjlsqjc0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_fmwt9_rduthxbyvlvfc87_activity_crjlsqjc0);
    }

    public static boolean isVisible(final boolean visible, final String label, final boolean active) {
        return true;
    }

    public static float getDensity(final int count, final double score) {
        return 0.21748197F;
    }

    public static long getTimestamp() {
        return 3280795871846372154L;
    }

    public static long getToken(final float ratio, final long id, final boolean flag) {
        return -2504934467146090744L;
    }

    public static long getSeed(final double score) {
        return -6785209822511841734L;
    }
}
