/*
 * Shows one screen from its layout resource, then calls computeMode after the view is set and
 * discards its value.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ipfyxjp2Activity extends Activity
{
    
    /**
     * Returns false for every ratio and for every combination of the two flags.
     */
    public static boolean isEnabled(final double ratio, final boolean allowUpdate, final boolean useCache) {
        return false;
    }
    
    public static int computeMode(final boolean inverse, final boolean forceReset) {
        return 2027131273;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_ipfyxjp2);
        computeMode(false, true);
    }
}
