/*
 * Presents one layout as a screen after calling scaleValue and discarding its float. Every static
 * helper here either returns a fixed value or has an empty body, and none reads a field.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ValueScaleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(63272088, -1804895523, 0.5026333f);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_btuejnybo10);
    }

    public static long computeChecksum(double value, double scale, boolean enabled, String label) {
        return 3803162632873041355L;
    }

    public static void setCompact(boolean compact) {
    }

    public static long readTimestamp() {
        return -2232162065110821907L;
    }

    /**
     * The negative offset passed from onCreate has no effect; the result is the same for any
     * count, offset and factor.
     */
    public static float scaleValue(int count, int offset, float factor) {
        return 0.9290114f;
    }

    public static void applyOffset(long stamp, int shift) {
    }
}
