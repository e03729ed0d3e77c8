/*
 * Inflates the layout first, then calls isMatch and ignores its boolean. All three helpers return
 * constants independent of their parameters.
 */
package junk5.obl9.uquvnviutuqaa65;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kedqjb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_obl9_uquvnviutuqaa65_activity_kedqjb1);
        // Comes after setContentView, but the helper reads no views, so the order does not matter.
        isMatch(0.98951197f, 1861833991);
    }

    /**
     * Returns true for every seed and mask.
     */
    public static boolean isMatch(float seed, int mask) {
        return true;
    }

    public static int readCount() {
        return -1581095993;
    }

    /**
     * Returns one fixed long for any code, enabled and value.
     */
    public static long computeKey(int code, boolean enabled, float value) {
        return -6498636721383341489L;
    }
}
