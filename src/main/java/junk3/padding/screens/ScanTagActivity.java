/*
 * Displays one layout as a screen, first calling tagScan and discarding the string. The static
 * scan helpers keep no state; each returns a fixed value or, for recordSweep, does nothing, so
 * they may be called in any order.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScanTagActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagScan(-2062541062, 0.10617083f, -9076414696032428831L, 6302153588465805475L);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_ibigov9);
    }

    public static void recordSweep(double step, long count) {
    }

    /**
     * Returns the same float whether or not offset passes threshold.
     */
    public static float detectEdge(int index, float offset, String label, float threshold) {
        return 0.94707483f;
    }

    public static float estimateSkew(String name, int count) {
        return 0.46627158f;
    }

    public static String tagScan(int index, float level, long start, long end) {
        return "igvgswmp";
    }

    public static float measureDensity(long a, long b, boolean flag, long c) {
        return 0.4917243f;
    }
}
