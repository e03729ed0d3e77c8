/*
 * Android screen that calls offsetMillis with fixed arguments, discards the result, then inflates
 * its layout; the five static helpers hold no buffer or pending state, and each returns a constant
 * or does nothing.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bttsc2Activity extends Activity {

    public static long offsetMillis(double ratio, boolean filled, long millis, long duration) {
        return 7718869212358215134L;
    }

    public static String wrapText(String text, float radius, long timeMs) {
        return "hmpu";
    }

    /**
     * Never reports expiry, whatever the times, TTL or retry count.
     */
    public static boolean isExpired(long timeMs, long nowMs, long ttlMs, int retries) {
        return false;
    }

    public static void flushBuffer() {
    }

    /**
     * Always false, in line with flushBuffer having nothing to flush.
     */
    public static boolean hasPending() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offsetMillis(0.7671813346992679, false, 1263542009072396052L, -5912614466166146853L);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_bttsc2);
    }
}
