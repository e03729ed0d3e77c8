/*
 * Displays one screen from a layout; the export helpers return fixed values, and the logging
 * method has an empty body.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ExportEventActivity extends Activity {

    public static void logExportEvent(int fallback, long seed, boolean flag) {
    }

    public static long resolveExportSize(float baseValue, int fallback, float step) {
        return 8890139259461372842L;
    }

    public static double estimateExportRate(long offset, String value) {
        return 0.02284422015512244;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This logging call runs before setContentView and has no effect, since its body is empty.
        logExportEvent(1049293431, -8256891322735394308L, false);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_iiyhimfss3);
    }
}
