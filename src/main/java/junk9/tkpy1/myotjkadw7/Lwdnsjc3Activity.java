/*
 * Shows one screen from its layout resource after calling one static helper with a flag and a
 * negative seed. Every helper here either returns a fixed constant or has an empty body, and none
 * reads its arguments.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lwdnsjc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight(true, (-2307103174174558182L));
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_lwdnsjc3);
    }

    public static float measureRatio(int first, long total, int second, int third) {
        return 0.43101060f;
    }

    public static void logEvent(String message, boolean flag, int code, double value) {
    }

    public static double computeWeight(boolean flag, long seed) {
        return 0.2292690520460099;
    }

    public static boolean isEnabled() {
        return false;
    }

    /**
     * Returns the same fixed string for every id, value and count, so callers cannot tell inputs
     * apart by the label.
     */
    public static String buildLabel(long id, double value, int count) {
        return "aeync";
    }
}
