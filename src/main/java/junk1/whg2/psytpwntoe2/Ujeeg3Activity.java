/*
 * Shows a screen backed by a layout after calling hashName with a fixed seed and string. hashName
 * returns one constant long for every seed and value, and that result is discarded.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ujeeg3Activity extends Activity
{
    
    public static long hashName(final long seed, final String value) {
        return 5778650414355336699L;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashName(5955145006116770862L, "sjythj");
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_ujeeg3);
    }
}
