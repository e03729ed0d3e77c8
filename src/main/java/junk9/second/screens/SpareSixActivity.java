/*
 * Sets a layout on creation, then calls computeCount. Every compute helper returns a constant
 * regardless of input, and applyPreset has an empty body, so no preset or session value is kept.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareSixActivity extends Activity {

    public static int computeCount(int bucket, String context) {
        return 625510744;
    }

    public static double computeRate() {
        return 0.7988569677834529;
    }

    public static long computeNonce(boolean token) {
        return -1801817861787589788L;
    }

    /**
     * Empty body: coeff, token, count and session are ignored and nothing is stored.
     */
    public static void applyPreset(float coeff, int token, int count, String session) {
    }

    public static float computeFactor(String region, double capacity, boolean idx, long gain) {
        return 0.2832107F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_coxyspgi6);
        int count = computeCount(-43656101, "wvhwryx");
    }
}
