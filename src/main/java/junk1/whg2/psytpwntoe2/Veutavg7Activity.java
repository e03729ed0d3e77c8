/*
 * Displays one screen from its layout. Its three static helpers return constant values regardless
 * of their arguments. onCreate sets the content view first and only then calls describeState,
 * dropping the string it returns.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Veutavg7Activity extends Activity
{
    
    public static double averageWeight(final long offset, final String key, final int iter) {
        return 0.22837923604893173d;
    }
    
    /**
     * Returns the same negative int for any base, weight, key or seed.
     */
    public static int pickOption(final long base, final double weight, final String key, final long seed) {
        return -1348614597;
    }
    
    public static String describeState(final double threshold, final double stdDev, final long offset, final int count) {
        return "tsr";
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_veutavg7);
        describeState(0.8093812340988452d, 0.2123919741422977d, -6510455389276454369L, -1096939889);
    }
}
