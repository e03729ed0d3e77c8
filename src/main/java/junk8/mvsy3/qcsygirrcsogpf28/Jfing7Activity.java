/*
 * Activity that calls a static method with a float and two longs in onCreate, then inflates its
 * layout. Its four static methods each return a constant and share no state.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jfing7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBias(0.93027496f, 4548433011947634929L, -7001883669418533310L);
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_jfing7);
    }

    public static float computeGain(int offset, boolean flag, double seed) {
        return 0.33420396f;
    }

    /**
     * Returns the same double for every base, offset and scale.
     */
    public static double computeBias(float base, long offset, long scale) {
        return 0.02677798653541119;
    }

    public static float computeSpan() {
        return 0.3804028f;
    }

    /**
     * Fixed string, with no input to vary it.
     */
    public static String buildSource() {
        return "xyewflbmih";
    }
}
