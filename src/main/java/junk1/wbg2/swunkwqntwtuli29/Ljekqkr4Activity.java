/*
 * Activity with three static helpers returning constants; creation calls the enablement check,
 * discards its answer, and sets the layout.
 */
package junk1.wbg2.swunkwqntwtuli29;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ljekqkr4Activity extends Activity {

    /**
     * Fixed double; null strings are accepted since neither is read.
     */
    public static double computeScore(String priority, double threshold, String label) {
        return 0.29673456955385336d;
    }

    /**
     * Always false for any inputs.
     */
    public static boolean isEnabledFor(float bias, int phase, double count, boolean hint) {
        return false;
    }

    public static int getRetryCount() {
        return 822654752;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabledFor(0.10338372f, 1797720100, 0.3768117530558761d, true);
        setContentView(R.layout.junk1_wbg2_swunkwqntwtuli29_activity_ljekqkr4);
    }
}
