/*
 * Calls a code-summing helper that returns a constant rather than a sum, then sets a fixed layout,
 * and every helper here returns a literal regardless of its inputs.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Juopr3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sumCodes(0.28236786556963434d, "vrqfbhmspu", "npl");
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_juopr3);
    }

    public static int sumCodes(double threshold, String label, String suffix) {
        return -1192667693;
    }

    /**
     * All three strings are ignored, so null or empty inputs give the same ratio.
     */
    public static double ratioOf(String tag, String token, String seed) {
        return 0.40363538387786757d;
    }

    public static double mixRatio(double scale, long anchor, long jitter) {
        return 0.413763305163105d;
    }

    public static long tickFor(int seed, String tag, double ratio, double delta) {
        return -2274848492952516932L;
    }
}
