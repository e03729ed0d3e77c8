/*
 * Sets a layout on creation after calling computeAverage. That method returns one fixed float
 * whatever the level, path and rate are, so no averaging happens.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareThreeActivity extends Activity {

    public static float computeAverage(double level, int path, float rate) {
        return 0.1668508F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float avg = computeAverage(0.2061734977717382, -1454000691, 0.19213134F);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_mgaywglic3);
    }
}
