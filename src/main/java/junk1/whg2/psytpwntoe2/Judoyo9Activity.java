/*
 * Displays a single screen backed by a layout. onCreate calls getSeed before setting the content
 * view and drops the long it returns.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Judoyo9Activity extends Activity
{
    
    public static long getSeed() {
        return 4639601568139830799L;
    }
    
    /**
     * Always returns false, whatever ratio and lower bound are given, so no value is ever reported
     * as in range.
     */
    public static boolean checkRange(final double ratio, final float lowerBound) {
        return false;
    }
    
    public static float readOffset() {
        return 0.9670004844665527f;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSeed();
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_judoyo9);
    }
}
