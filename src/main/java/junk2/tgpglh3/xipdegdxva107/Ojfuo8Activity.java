/*
 * Activity showing one layout; its static helpers return constants that do not depend on seeds,
 * counts or timestamps.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ojfuo8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIndex(1251003777080481293L, 0.42222589243994246D, -949639692);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_ojfuo8);
    }

    public static float getWeight(double duration, boolean flag, long seed, int count) {
        return 0.40389818F;
    }

    /**
     * Returns the same negative int for any seed, input and anchor.
     */
    public static int getIndex(long seed, double input, int anchor) {
        return -1592686025;
    }

    /**
     * Reports false for every timestamp.
     */
    public static boolean isLocked(long timestamp) {
        return false;
    }
}
