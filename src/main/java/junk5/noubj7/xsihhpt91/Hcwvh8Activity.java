/*
 * Runs computeIndex, drops its result, and then inflates the layout. applyAdjustment has an empty
 * body, and computeIndex returns a constant.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hcwvh8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(0.37219512f);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_hcwvh8);
    }

    public static void applyAdjustment(float bias, double factor) {

    }

    /**
     * Returns one fixed int, ignoring scale.
     */
    public static int computeIndex(float scale) {
        return 302815593;
    }
}
