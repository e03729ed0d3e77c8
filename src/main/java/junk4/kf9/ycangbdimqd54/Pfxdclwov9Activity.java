/*
 * Calls an empty flag helper before inflating a fixed layout, and the three other static methods
 * return constants and read neither arguments nor fields.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pfxdclwov9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFlags(true, 0.8697475f);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_pfxdclwov9);
    }

    public static boolean isActive(float seed) {
        return false;
    }

    public static int pickIndex(boolean enabled, long base, double level, float scale) {
        return 1624637095;
    }

    /**
     * Returns false for every limit, including zero or negative ones.
     */
    public static boolean checkBounds(int limit) {
        return false;
    }

    public static void applyFlags(boolean enabled, float ratio) {
    }
}
