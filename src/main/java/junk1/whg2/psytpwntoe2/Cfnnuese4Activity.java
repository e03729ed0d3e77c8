/*
 * Shows one screen from its layout. onCreate first calls mixSamples with fixed long and double
 * arguments, ignores the float it returns, and then sets the content view. The two void helpers
 * have empty bodies and are not called here.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cfnnuese4Activity extends Activity
{
    
    public static float mixSamples(final long seed, final long sampleCount, final long phaseOffset, final double weight) {
        return 0.7912820577621460f;
    }
    
    public static void logEvent(final String tag, final float timestamp, final boolean isRunning) {
    }
    
    public static void notifyListeners(final boolean broadcast, final long backoff, final String tag, final boolean canNotify) {
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixSamples(-5736005747946738388L, 7625670851665379619L, -5270440571441146131L, 0.8947494074348451d);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_cfnnuese4);
    }
}
