/*
 * Activity that sets its layout in onCreate after one helper call; all three static helpers return
 * fixed values and read none of their parameters.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mehupblj4Activity extends Activity {

    public static double measureDelay(long l) {
        return 0.4604144102070099d;
    }

    public static String buildLabel(double d, float f, float f2) {
        return "kyxt";
    }

    public static double sumWeights(boolean z, boolean z2) {
        return 0.9870865829649913d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any long, negative ones included, gives the same result.
        measureDelay(-7961788034747683595L);
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_mehupblj4);
    }
}
