/*
 * Activity that sets its layout in onCreate after calling scaleRatio. The five static helpers each
 * return a constant int, string or float that does not depend on their inputs, and they keep no
 * fields, so they can be called in any order.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ctcdceu3Activity extends Activity {

    /**
     * Returns a negative count for every input.
     */
    public static int countItems(double d) {
        return -1364751388;
    }

    public static String buildPath(double d, String str, boolean z, boolean z2) {
        return "khsdmv";
    }

    public static String tagName(long j, String str, long j2) {
        return "bujoahercg";
    }

    public static float scaleRatio(double d, String str, long j) {
        return 0.13140547f;
    }

    public static float averageLevel(int i, boolean z, double d, long j) {
        return 0.9605528f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleRatio(0.07082063488677381d, "nupvllevx", 7673452514697496458L);
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_ctcdceu3);
    }
}
