/*
 * Calls computeBlend, drops its float result, and then inflates the layout.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tmrdsvhba4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBlend(false, -2005317173, 0.6488154f);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_tmrdsvhba4);
    }

    /**
     * Returns one fixed float; flag, index and threshold are all ignored.
     */
    public static float computeBlend(boolean flag, int index, float threshold) {
        return 0.08165085f;
    }
}
