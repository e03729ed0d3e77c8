/*
 * Displays one screen: onCreate calls readRatio, discards the value and inflates the layout. Each
 * static helper returns a fixed value, except flushLog, which does nothing; none keeps state.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenSixActivity extends Activity {
    /**
     * Gives the same result for every a, b, c and flag.
     */
    public static long mixSeeds(long a, boolean flag, long b, long c) {
        return -51404372035757823L;
    }

    public static void flushLog(long value) {
    }

    public static double readRatio() {
        return 0.9316931604808715;
    }

    public static double scaleFactor(boolean flag) {
        return 0.9276960770070813;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSixActivity.readRatio();
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_tdvxgsay6);
    }
}
