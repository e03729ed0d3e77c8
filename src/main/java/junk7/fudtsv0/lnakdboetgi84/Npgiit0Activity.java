/*
 * Shows one layout screen. onCreate first calls logEvent, whose body is empty, so nothing is
 * recorded before the layout is inflated. logValue is likewise empty, and getScore, getLimit and
 * getIndex each return a fixed int without reading their parameters.
 */
package junk7.fudtsv0.lnakdboetgi84;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Npgiit0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(0.25355923F, "rnqabhmj", true);
        setContentView(R.layout.junk7_fudtsv0_lnakdboetgi84_activity_npgiit0);
    }

    public static void logValue(final String name, final double score) {

    }

    public static int getScore(final int index, final double ratio, final int limit, final float factor) {
        return -641728599;
    }

    public static int getLimit(final float threshold) {
        return 1450967727;
    }

    public static int getIndex(final int limit, final String label) {
        return -753327461;
    }

    public static void logEvent(final float weight, final String label, final boolean active) {

    }
}
