/*
 * Displays a screen backed by a layout. Its helpers either have empty bodies or return a fixed
 * number, so nothing is stored between calls. onCreate calls blendRatio before setting the content
 * view and discards the double it returns.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Elnhknaao7Activity extends Activity
{
    
    public static void appendRecord(final boolean mode, final double threshold, final String key, final String message) {
    }
    
    public static double normalizeGain(final float gain) {
        return 0.04976099389864319d;
    }
    
    public static long readStamp() {
        return 3622863569421206880L;
    }
    
    public static void applyOption(final String label, final boolean enabled) {
    }
    
    /**
     * Returns the same double for any start, end and step count, so a step count of zero causes no
     * division.
     */
    public static double blendRatio(final double start, final double end, final int steps) {
        return 0.9660038419855311d;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendRatio(0.14878453525482416d, 0.5226662381888394d, 1295909297);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_elnhknaao7);
    }
}
