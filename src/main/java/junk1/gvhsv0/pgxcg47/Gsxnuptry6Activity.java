/*
 * Activity that calls hasQuota and then sets its layout; the three static helpers return a fixed
 * boolean or do nothing.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gsxnuptry6Activity extends Activity {

    /**
     * False for every input, null strings included, since none of them is dereferenced.
     */
    public static boolean isAllowed(long j, String str, String str2) {
        return false;
    }

    public static boolean hasQuota(String str, long j) {
        return true;
    }

    public static void logMetrics(double d, float f, double d2, String str) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasQuota("lbbyrr", 6427499818114130576L);
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_gsxnuptry6);
    }
}
