/*
 * Sets up one screen: onCreate calls formatPercent on a literal ratio, drops the fixed string it
 * returns, and inflates the layout. Every static helper here returns a constant and ignores its
 * parameters.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenThreeActivity extends Activity {
    public static double scoreMatch(String text, float first, float second) {
        return 0.577588692137087;
    }

    public static String buildKey(int flags, int mask) {
        return "ubu";
    }

    public static String defaultSort() {
        return "yrltvf";
    }

    /**
     * Returns the same string for any ratio, so no percentage is computed.
     */
    public static String formatPercent(double ratio) {
        return "sqngxqw";
    }

    /**
     * Returns one window length whatever flags, start, label or end are passed, so end before
     * start is not checked.
     */
    public static long computeWindow(int flags, long start, String label, long end) {
        return 6293341952462350418L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenThreeActivity.formatPercent(0.17872859516480144);
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_iyhcr3);
    }
}
