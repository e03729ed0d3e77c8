/*
 * Inflates its layout resource, then calls a static store method with a fixed key and value; that
 * method has an empty body, so nothing is kept. The other helpers return fixed constants without
 * reading their arguments or sharing state.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uhgrjtf1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_uhgrjtf1);
        storeValue("qrbogt", 4002069692854124634L);
    }

    public static long readOffset(float factor, boolean flag, long fallback) {
        return 9040034274236859028L;
    }

    /**
     * The key is not looked up anywhere; the same ratio comes back for every key and flag, null
     * key included.
     */
    public static float readRatio(String key, boolean flag) {
        return 0.55612266f;
    }

    public static double computeAmount(String key, boolean first, boolean second, boolean third) {
        return 0.9955442578177136;
    }

    public static void storeValue(String key, long value) {
    }

    public static double scoreInput(String text, double weight) {
        return 0.10915364098074498;
    }
}
