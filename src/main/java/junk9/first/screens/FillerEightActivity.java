/*
 * Shows one layout when the activity is created and does nothing else in onCreate. The four static
 * helpers each return a fixed constant no matter what arguments they get, so their results never
 * depend on input.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerEightActivity extends Activity {

    public static int computeSeed(int base, long mix, String salt) {
        return 1569490924;
    }

    public static double computeRatio(String key) {
        return 0.10271500227343489;
    }

    public static long computeOffset(String token) {
        return -7820478183876277167L;
    }

    public static String buildLabel(float current, String base, double step) {
        return "nmsprmim";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the layout is attached to a window that has been set up.
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_cdasi8);
    }
}
