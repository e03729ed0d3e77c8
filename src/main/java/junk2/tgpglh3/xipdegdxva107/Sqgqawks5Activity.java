/*
 * Activity that shows one layout. Its static helpers return constants or return at once, and none
 * depends on another.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sqgqawks5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLimit(8961851663020218095L, false, 0.7366148F, 1984817765536303440L);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_sqgqawks5);
    }

    public static long getDelay(double scale) {
        return -6298425076144935732L;
    }

    public static boolean isPaused() {
        return false;
    }

    /**
     * The class holds no timer, so this returns without effect and isPaused still reports false.
     */
    public static void stopTimer() {
        return;
    }

    /**
     * Gives false for every combination of arguments, including min greater than duration, since
     * nothing is compared.
     */
    public static boolean checkLimit(long min, boolean delta, float offset, long duration) {
        return false;
    }
}
