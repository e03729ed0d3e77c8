/*
 * Shows a single screen from its layout resource. onCreate inflates the layout and then calls
 * computeRatio, and the fixed double it returns is dropped.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Awlsnpy10Activity extends Activity
{
    
    public static double computeRatio() {
        return 0.49307802488922603d;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_awlsnpy10);
        computeRatio();
    }
}
