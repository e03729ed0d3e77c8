/*
 * Displays one screen; the report helpers return constants and the log method has an empty body.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReportScoreActivity extends Activity {

    public static double estimateReportWeight(boolean flag, long offset) {
        return 0.26600822688509584;
    }

    public static void logReportEvent(boolean flag, boolean flag2) {
    }

    /**
     * All four arguments are ignored, so NaN or extreme values give the same score.
     */
    public static float estimateReportScore(float baseValue, long offset, float step, float seed) {
        return 0.2511258F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The score is dropped before the layout is set.
        estimateReportScore(0.8703264F, -6363983219666950211L, 0.8769355F, 0.6646569F);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_hemnqggd2);
    }
}
