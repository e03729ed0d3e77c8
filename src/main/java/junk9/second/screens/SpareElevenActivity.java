/*
 * Shows one layout on creation, then calls computeMargin. The helpers return constants and ignore
 * their parameters, and isVisible reports false for every combination of risk, mass and signal.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareElevenActivity extends Activity {

    /**
     * Returns false for all inputs, including NaN doubles.
     */
    public static boolean isVisible(double risk, boolean mass, double signal) {
        return false;
    }

    public static float computeMargin(boolean idx, double tag) {
        return 0.7521733F;
    }

    public static float computePadding(String ratio, float algo, double gain) {
        return 0.24690688F;
    }

    public static String buildTitle() {
        return "nvkotse";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_hbubxb11);
        float margin = computeMargin(true, 0.9959275811483774);
    }
}
