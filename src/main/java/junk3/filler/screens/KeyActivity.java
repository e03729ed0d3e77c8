/*
 * Presents one layout as a screen after a call to resolveKey whose result is dropped. Its static
 * helpers keep no state and answer with fixed values whatever they are passed.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class KeyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveKey(0.95234174f, 0.7789903f, "tyavpngc");
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_kbowlxv1);
    }

    public static void adjustBounds(float min, float max) {
    }

    public static long resolveKey(float start, float end, String key) {
        return 6481392067447863778L;
    }

    public static int countItems(long total, String name, boolean flag) {
        return 143642036;
    }

    /**
     * Returns true even when low exceeds high or limit is NaN.
     */
    public static boolean isValidRange(boolean inclusive, double limit, int low, int high) {
        return true;
    }
}
