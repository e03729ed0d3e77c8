/*
 * Shows one screen from its layout. onCreate calls isReady before setting the content view and
 * ignores its answer. startTimer and stopTimer have empty bodies, so there is no timer state for
 * them to pair.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rilysmg5Activity extends Activity
{
    
    public static float computeOffset(final double weight, final float step) {
        return 0.42923682928085327f;
    }
    
    public static float interpolateValue(final boolean finalValue, final long count, final float baseValue, final float extremaValue) {
        return 0.8478797674179077f;
    }
    
    /**
     * Returns false whether its argument is true or false.
     */
    public static boolean isReady(final boolean multiplier) {
        return false;
    }
    
    public static void startTimer() {
    }
    
    public static void stopTimer() {
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(true);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_rilysmg5);
    }
}
