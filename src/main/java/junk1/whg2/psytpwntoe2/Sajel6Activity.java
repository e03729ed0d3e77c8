/*
 * Displays one screen from its layout. The static helpers return fixed strings or numbers no
 * matter what they are passed, so their results never depend on input. onCreate calls only
 * estimateScore, discards the float it returns, then inflates the layout.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sajel6Activity extends Activity
{
    
    /**
     * Returns the same four-letter string for any seed, including null, and for any minLow.
     */
    public static String buildLabel(final String seed, final int minLow) {
        return "unin";
    }
    
    public static float estimateScore(final boolean shouldSplit, final int weight, final long length) {
        return 0.4790708935260773f;
    }
    
    public static String formatKey(final int iterations, final float timeoutSec, final long exponent, final long offset) {
        return "ablrvenjyt";
    }
    
    public static int countItems() {
        return 334757875;
    }
    
    public static long sumValues(final long seed, final int dim, final double minPrefix) {
        return -1058309915563117600L;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateScore(false, -1765422026, -1858212756401965720L);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_sajel6);
    }
}
