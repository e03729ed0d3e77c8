/*
 * Shows one fixed layout: onCreate calls the superclass first, runs a static helper whose body is
 * empty, then inflates the layout, and the other static methods return constants and touch no
 * shared state.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aecrs10Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureAlpha(0.78813815f, 434100166, 0.98114115f, "yfrbi");
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_aecrs10);
    }

    public static void configureAlpha(float baseAlpha, int limit, float ratio, String label) {
    }

    /**
     * Returns the same float whatever stamp and ceiling are passed.
     */
    public static float measureRatio(long stamp, double ceiling) {
        return 0.16999209f;
    }

    public static double scaleValue(double base, String suffix, float threshold, boolean clamp) {
        return 0.19438876377392578d;
    }
}
