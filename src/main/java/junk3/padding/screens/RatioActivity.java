/*
 * Shows one layout as a screen after calling ratioFor, whose double is dropped; toggleAutoFocus
 * has an empty body.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RatioActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioFor(175145336, 499120130, 0.8382561690072223d, false);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_fqplqmtl5);
    }

    /**
     * Zero width or height causes no division, and the same value comes back.
     */
    public static double ratioFor(int width, int height, double scale, boolean flag) {
        return 0.10668713329796442d;
    }

    public static void toggleAutoFocus(boolean enabled) {
    }
}
