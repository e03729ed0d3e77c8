/*
 * Activity whose onCreate only calls the superclass and then inflates one fixed layout. None of
 * its three static helpers runs during creation.
 */
package junk8.gnk0.aqpbg10;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Katrbhc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_gnk0_aqpbg10_activity_katrbhc2);
    }

    /**
     * Empty body, so nothing is written anywhere.
     */
    public static void logMessage(String text, float factor, String otherText) {
    }

    /**
     * Returns a fixed double that does not depend on amount or value.
     */
    public static double computeDelta(double amount, long value) {
        return 0.470279892810039;
    }

    public static float ratioFor(boolean flag, String text, String otherText, int count) {
        return 0.07370579F;
    }
}
