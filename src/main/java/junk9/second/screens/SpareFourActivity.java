/*
 * Builds a caption from fixed arguments before showing the layout. buildCaption returns the same
 * string for every phase, delay, size and level, so the caption never varies.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareFourActivity extends Activity {

    public static String buildCaption(double phase, boolean delay, double size, float level) {
        return "ncixxojs";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String caption = buildCaption(0.4859074533687714, false, 0.02582342775513191, 0.6269984F);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_vjuvtrslv4);
    }
}
