/*
 * Calls a match check whose false result is discarded, then inflates a fixed layout, and the range
 * and tick helpers also return literals and read no state.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Itxvnqpp0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatch(-1473231224, 2726364551604232537L, 0.02821912877214372d, 0.34357349514821023d);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_itxvnqpp0);
    }

    public static boolean isMatch(int bias, long hash, double ceiling, double baseline) {
        return false;
    }

    public static double scoreRange(boolean prefersLight, int jitter, int delta) {
        return 0.8695185959900722d;
    }

    /**
     * Returns the same long on every call rather than a clock reading.
     */
    public static long readTicks() {
        return -7604853459239174244L;
    }
}
