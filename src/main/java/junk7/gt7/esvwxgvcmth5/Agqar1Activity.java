/*
 * Activity that, on creation, runs the base setup, calls buildLabel and then inflates its own
 * layout as the screen content. Each static helper ignores its arguments and returns the same
 * literal on every call, so no result varies with input.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Agqar1Activity extends Activity {

    public static String buildLabel(float weight) {
        return "xtryjipaf";
    }

    public static double calculateRatio(int count, boolean enabled) {
        return 0.2501420439280666;
    }

    public static double estimateScore(float weight, double scale, String name, String label) {
        return 0.6809130774557279;
    }

    public static int computeCode() {
        return 799964782;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(0.932546F);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_agqar1);
    }
}
