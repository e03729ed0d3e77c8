/*
 * Activity that inflates its layout after calling buildHeader; both static helpers return fixed
 * values and do not read their arguments.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Glicr1Activity extends Activity {

    /**
     * Gives the same count for null or empty strings.
     */
    public static int countRetries(String str, int i) {
        return 237865062;
    }

    public static String buildHeader(boolean z, boolean z2, String str, long j) {
        return "woorrj";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        buildHeader(false, true, "akp", 4418333709480320496L);
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_glicr1);
    }
}
