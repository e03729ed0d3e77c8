/*
 * Activity that inflates its layout in onCreate after calling computeScore, which returns a
 * constant float; checkFlags likewise always answers false.
 */
package junk1.ddx9.ppimh38;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hmegaytd3Activity extends Activity {

    public static boolean checkFlags(boolean z, int i, boolean z2, int i2) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScore(0.5638555574554411d);
        setContentView(R.layout.junk1_ddx9_ppimh38_activity_hmegaytd3);
    }

    /**
     * Declared after onCreate; Java resolves methods regardless of their order in the class, so
     * the call above compiles.
     */
    public static float computeScore(double d) {
        return 0.5915943f;
    }
}
