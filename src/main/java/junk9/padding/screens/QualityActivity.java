/*
 * Inflates its layout and then calls scoreQuality, whose result is not kept. Because scoreQuality
 * only returns a fixed float, swapping the two steps changes nothing. countRetries, computeLimit
 * and measureWeight likewise ignore their arguments and return constants.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class QualityActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_emilvig9);

    scoreQuality(6162255032770518817L, 4472511436911909620L, "isijkkjffx", -1310981568);

}

    public static int countRetries(long start, String key, String fallback) {
        return 1328075977;
    }

    /**
     * created, seen, tag and limit are never read, so created later than seen, or a negative
     * limit, gives the same score.
     */
    public static float scoreQuality(long created, long seen, String tag, int limit) {
        return 0.74008065F;
    }

    public static int computeLimit(String prefix, float min) {
        return -1539048269;
    }

    public static double measureWeight(String name, int units, boolean metric) {
        return 0.04767609010186913;
    }
}
