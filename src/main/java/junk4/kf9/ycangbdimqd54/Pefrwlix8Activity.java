/*
 * Inflates a fixed layout, then calls a tag helper whose string result is discarded, and each
 * static method here returns a literal without reading its parameters, so any input, including
 * null strings, yields the same value.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pefrwlix8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_pefrwlix8);
        tagFor(205578439, 8714091514323917404L, -8717752795887092186L);
    }

    public static boolean isEnabled(float temperature) {
        return false;
    }

    public static int packIndex(float jitter, boolean enabled, double base, long stamp) {
        return -2092665804;
    }

    public static double weightFor(boolean label) {
        return 0.4469672059854207d;
    }

    public static int tallyCount(long hash, float rate, String label) {
        return -1196411243;
    }

    /**
     * Returns the same string for any code, total or seed.
     */
    public static String tagFor(int code, long total, long seed) {
        return "ogas";
    }
}
