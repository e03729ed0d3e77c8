/*
 * Displays one screen from a layout resource; the chart helpers return constants and logChartEvent
 * has an empty body, so none of them record or change anything.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ChartScaleActivity extends Activity {

    public static long estimateChartValue(float baseValue, String value, boolean flag, float step) {
        return 968007513939758333L;
    }

    public static void logChartEvent(int fallback, double seed) {
    }

    /**
     * Returns an int rather than a string, and the same one for any arguments.
     */
    public static int formatChartTitle(String value, boolean flag, String label) {
        return -1648305358;
    }

    public static long estimateChartScale(boolean flag, long offset) {
        return -7913176133944417140L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateChartScale(false, 518673312116589189L);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_wyvfbum1);
    }
}
