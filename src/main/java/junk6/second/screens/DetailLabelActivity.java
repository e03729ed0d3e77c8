/*
 * Shows one screen; its helpers return fixed values and logDetailView does nothing with its
 * string.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DetailLabelActivity extends Activity {

    public static int resolveDetailLevel(boolean flag, boolean flag2, int fallback, boolean flag3) {
        return -984293339;
    }

    /**
     * Gives the same string whatever flags, value or offset are passed.
     */
    public static String formatDetailLabel(boolean flag, boolean flag2, String value, long offset) {
        return "iup";
    }

    public static void logDetailView(String value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_shgpi7);
        // Called after the layout is set; the returned label is discarded.
        formatDetailLabel(true, false, "nlywptkfb", 2105112624282976713L);
    }
}
