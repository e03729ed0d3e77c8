/*
 * Displays one layout after onCreate calls averageDelta. Each static method returns a constant, so
 * averageDelta gives the same float for any pair of longs, even ones whose sum would overflow.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oxegqr3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        averageDelta(1094255191352297504L, -6106156842363225346L);
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_oxegqr3);
    }

    public static boolean hasPendingWork() {
        return true;
    }

    public static float averageDelta(long first, long second) {
        return 0.5751651F;
    }

    public static String tagFor(String text, long seed) {
        return "csjkiks";
    }

    public static float baseRate() {
        return 0.43087184F;
    }
}
