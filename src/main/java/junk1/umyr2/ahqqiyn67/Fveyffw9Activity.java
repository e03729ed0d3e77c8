/*
 * Activity with three static helpers that return constants regardless of input; creation runs the
 * input check, drops its result, and loads the layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fveyffw9Activity extends Activity {

    /**
     * Always false for any combination of arguments.
     */
    public static boolean verifyToken(boolean gain, String level, int offset, String mode) {
        return false;
    }

    public static String buildLabel(int seed, String config, int signal) {
        return "gli";
    }

    /**
     * Always true for any arguments.
     */
    public static boolean validateInput(float ready, String ratio, long gain, float size) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateInput(0.9831887f, "ceqfiesfwu", -9187853464941248013L, 0.885117f);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_fveyffw9);
    }
}
