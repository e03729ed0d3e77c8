/*
 * Activity that inflates its own layout on creation, after calling a scaling helper that returns a
 * constant float whatever its inputs.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hwecoa3Activity extends Activity {

    public static float scaleValue(float f, int i, int i2, double d) {
        return 0.7714392f;
    }

    /**
     * Returns true for every argument value.
     */
    public static boolean isEnabled(long j) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(0.38293344f, -1256548960, -320054217, 0.6646399504890702d);
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_hwecoa3);
    }
}
