/*
 * Displays one screen backed by a layout. Each static helper either returns a fixed constant or
 * does nothing, whatever arguments it receives, so no helper shares state with another. onCreate
 * calls applyFlag before inflating the layout and drops its result.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Brivqll0Activity extends Activity
{
    
    /**
     * Returns the same int for any multiplier, base or divisor, so a zero divisor cannot cause a
     * failure.
     */
    public static int scaleValue(final float multiplier, final int baseValue, final float divisor) {
        return -575908103;
    }
    
    public static int applyFlag(final boolean flag, final long value) {
        return 873705370;
    }
    
    public static float measureWidth(final String text, final int fontSize) {
        return 0.45673978f;
    }
    
    public static void updateLayout(final float ratio, final boolean enableAnimation, final boolean forceUpdate) {
    }
    
    public static int resolveCode(final int code) {
        return 511604048;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFlag(false, 3281468820968193751L);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_brivqll0);
    }
}
