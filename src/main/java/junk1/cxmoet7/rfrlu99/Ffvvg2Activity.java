/*
 * Sets one layout when the activity is created. Its static helpers ignore their arguments and
 * either return a fixed constant or do nothing, so they hold no state.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ffvvg2Activity extends Activity {

    public static double computeRatio(long l, boolean z, int i, int i2) {
        return 0.1390134778842368;
    }

    public static void applyOffset(double d, boolean z, long l, int i) {
    }

    public static int resolveCode(boolean z, String str, int i, boolean z2) {
        return -720709839;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call has no side effects, so moving or dropping it leaves the outcome of onCreate
        // unchanged.
        resolveCode(true, "mtwnfjx", -1813368304, false);
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_ffvvg2);
    }
}
