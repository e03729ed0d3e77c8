/*
 * Displays one screen: onCreate calls computeSlope with literal arguments, which returns a
 * constant without reading them, and then inflates the layout resource.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFiveActivity extends Activity {
    /**
     * The result does not depend on ratio, flags, flag or query.
     */
    public static float computeSlope(double ratio, int flags, boolean flag, double query) {
        return 0.51124173f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenFiveActivity.computeSlope(0.12749339260631565, -259592508, true, 0.5680476591828871);
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_mjrxkpi5);
    }
}
