/*
 * Displays one screen and calls a scale helper whose fixed float result is not kept.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScaleActivity extends Activity {

    /**
     * Returns the same float for any double, NaN included.
     */
    public static float computeScale(double baseValue) {
        return 0.89936787F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_anbaaqlcq4);
        computeScale(0.4561832788805964);
    }
}
