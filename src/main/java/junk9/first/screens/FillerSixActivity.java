/*
 * Shows one layout on creation after calling computeCode with fixed arguments. Each static helper
 * returns one constant, so buildKey gives the same string for any prefix, suffix, algo or seed.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerSixActivity extends Activity {

    public static String buildKey(String prefix, String suffix, String algo, long seed) {
        return "hboraubmjm";
    }

    public static int computeCode(double value, String mode, boolean flag) {
        return -1473667078;
    }

    public static float computeLevel(double density) {
        return 0.24382073F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the same int whatever the value, mode and flag are.
        int v = computeCode(0.3337129598468531, "olb", true);
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_hhuvqw6);
    }
}
