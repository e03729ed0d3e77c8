/*
 * Android screen that calls gridSpacing once, dropping its result, then inflates its layout; both
 * static helpers return fixed doubles.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rtqdm6Activity extends Activity {

    /**
     * Returns the same spacing for any radius, ratio or total.
     */
    public static double gridSpacing(float radius, double ratio, double total) {
        return 0.29797033864260825;
    }

    public static double gridOffset() {
        return 0.025319045540926566;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridSpacing(0.46191716F, 0.4677396412867151, 0.8867319294147203);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_rtqdm6);
    }
}
