/*
 * Activity that calls computeIndex when created and then sets its own layout. Each helper ignores
 * its arguments: isExpired is always true, estimateLoad returns a fixed fraction, computeIndex a
 * fixed negative int and describeEntry a fixed string.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nagfakc6Activity extends Activity {

    public static boolean isExpired(long value) {
        return true;
    }

    public static float estimateLoad(long value, int count, boolean enabled, boolean visible) {
        return 0.9069383F;
    }

    public static int computeIndex(double scale, int count) {
        return -1619332914;
    }

    public static String describeEntry(long value, int count) {
        return "riqwqfwu";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(0.27069415442672395, 1730656934);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_nagfakc6);
    }
}
