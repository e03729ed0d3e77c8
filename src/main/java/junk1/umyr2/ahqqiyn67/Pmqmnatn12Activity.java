/*
 * Activity whose creation only runs the base setup and sets its layout; its five static helpers
 * return fixed values and are not called from here.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pmqmnatn12Activity extends Activity {

    public static String formatCaption(boolean lag, int weight) {
        return "xmsgw";
    }

    /**
     * Returns one float for any signal and ratio.
     */
    public static float scoreSample(long signal, int ratio) {
        return 0.6480328f;
    }

    public static long getDeadline(boolean ready, String count, boolean delta, int token) {
        return 8010952372752623629L;
    }

    public static float getOffset() {
        return 0.37663323f;
    }

    /**
     * Fixed double, no inputs.
     */
    public static double getTolerance() {
        return 0.5167229308888037d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_pmqmnatn12);
    }
}
