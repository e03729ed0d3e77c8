/*
 * Shows one screen from a layout; both map helpers return fixed values independent of their
 * inputs.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MapLabelActivity extends Activity {

    public static int resolveMapZoom() {
        return 634438393;
    }

    public static String formatMapLabel(double seed, int fallback, boolean flag, int fallback2) {
        return "osrk";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label string is discarded before setContentView runs.
        formatMapLabel(0.3923894343926261, 1380322621, true, 1633493382);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_tsitmoej9);
    }
}
