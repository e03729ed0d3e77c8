/*
 * An Activity that, during creation, calls an empty static hook with fixed arguments and then
 * inflates its own layout; it keeps no state.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bvejkd5Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        applyMetrics(0.46504134F, 0.020050827739721888d, 0.6924781634574086d);
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_bvejkd5);
    }

    public static void applyMetrics(float blendPercent, double gammaAdj, double liftFactor) {
    }
}
