/*
 * Inflates one layout as a screen, then calls varianceOf and discards its double. The static
 * helpers share no state; they return fixed values or, for applyFilter, do nothing.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class VarianceActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_shskdqg10);
        varianceOf(0.2952141843559263d, 0.4691817588055226d, 0.13354975f);
    }

    /**
     * Its result does not depend on a or b.
     */
    public static double midpointValue(double a, double b) {
        return 0.2465447587165287d;
    }

    public static double varianceOf(double a, double b, float c) {
        return 0.4201604941035457d;
    }

    public static float defaultStrength() {
        return 0.83219445f;
    }

    /**
     * Returns false even when all three strings are equal.
     */
    public static boolean matchesPreset(String a, String b, String c, float d) {
        return false;
    }

    public static void applyFilter() {
    }
}
