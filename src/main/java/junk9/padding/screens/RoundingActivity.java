/*
 * onCreate calls roundValue before inflating its layout. roundValue returns one fixed int whatever
 * input is, so 0.73 and 1.5 give the same result. The other helpers return constants or do
 * nothing.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RoundingActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    roundValue(0.7310133710786371);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_xqvefvwmi5);

}

    /**
     * Empty body: nothing is sent, and await blocks nothing.
     */
    public static void sendNotice(long now, long due, boolean await) {
    }

    /**
     * Same long for any t0 and fraction.
     */
    public static long computeDelta(long t0, float fraction) {
        return -1676992332423556032L;
    }

    public static String formatCode(int seed, float fraction, String source, boolean strict) {
        return "jqyij";
    }

    public static int roundValue(double input) {
        return 1230233695;
    }
}
