/*
 * Shows one screen from its layout resource. onCreate calls toggleMode with true before inflating
 * the layout. toggleMode has an empty body, so no mode is kept, and the other helpers return fixed
 * values.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ubyerodh4Activity extends Activity
{
    
    public static int selectPriority(final boolean flag, final float midpoint, final long size) {
        return 766763107;
    }
    
    public static void toggleMode(final boolean state) {
    }
    
    /**
     * Returns one constant long for any length, so no window is grown and nothing can overflow.
     */
    public static long expandWindow(final long length) {
        return 3781454545073132105L;
    }
    
    public static String renderHeader(final float multiplier, final long interval, final long tolerance) {
        return "aqmgjaaqa";
    }
    
    public static double sampleRate() {
        return 0.33323937360608025d;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleMode(true);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_ubyerodh4);
    }
}
