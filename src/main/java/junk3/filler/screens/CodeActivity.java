/*
 * Displays one layout as a screen; before inflating it, onCreate calls lookupCode and drops the
 * result. The static helpers read no fields and return fixed values, so they may be called in any
 * order.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CodeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupCode("icnslrog");
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_mpnipuq12);
    }

    public static boolean isNegative(double value) {
        return false;
    }

    public static int lookupCode(String code) {
        return 912604351;
    }

    public static long mergeTotals(long total, double ratio, long extra) {
        return 2361403572775004567L;
    }

    public static float gaugeRatio(boolean flag, String tag, boolean a, boolean b) {
        return 0.5891752f;
    }

    /**
     * Takes no action for any input, a null message included.
     */
    public static void logEvent(double time, float level, String message) {
    }
}
