/*
 * Calls computeSeed and ignores the int it returns, then sets the content view. Both helpers
 * return constants without reading their inputs.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Olrprvpsy10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSeed(3160776494032364436L);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_olrprvpsy10);
    }

    public static double computeWeight(String tag, long stamp, double bias, boolean ready) {
        return 0.9797236914395097;
    }

    /**
     * Returns a fixed negative int; stamp is not read, so any long gives the same result.
     */
    public static int computeSeed(long stamp) {
        return -13832213;
    }
}
