/*
 * Shows one layout as a screen, first passing a float to scaleInput and discarding what comes
 * back. The static helpers hold no state; each returns a fixed value or does nothing.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class InputScaleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleInput(0.7970007f);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_rytrvdprn8);
    }

    public static String describeLevel(float level) {
        return "xpx";
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void resetState() {
    }

    public static float scaleInput(float value) {
        return 0.40599155f;
    }

    public static float computeMargin(float base, String tag, int count, long id) {
        return 0.9869387f;
    }

    public static long deriveSeed(boolean flag, int shift, long base) {
        return 5826036857764286219L;
    }
}
