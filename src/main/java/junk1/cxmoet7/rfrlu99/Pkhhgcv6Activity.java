/*
 * Activity that shows its layout on creation after calling loadOffset; the three static helpers
 * use no state and each return one fixed number.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pkhhgcv6Activity extends Activity {

    public static float readRatio(double d, boolean z, int i, float f) {
        return 0.4127658f;
    }

    /**
     * Gives the same result for any count or factor.
     */
    public static int countSteps(int i, double d) {
        return 1264924599;
    }

    public static long loadOffset() {
        return -3310944145879750477L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadOffset();
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_pkhhgcv6);
    }
}
