/*
 * Android screen that runs platform setup, calls one static helper and then shows its layout; the
 * helpers hold no state and return fixed values.
 */
package junk7.vbub9.vrwsbuvmw0;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dtuunarc1Activity extends Activity {

    /**
     * Ignores its input, so a null or empty string gives the same constant.
     */
    public static double computeScale(String input) {
        return 0.3854472968285084;
    }

    public static boolean isReady(String value, float weight, double amount) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale("eepjyrkxx");
        setContentView(R.layout.junk7_vbub9_vrwsbuvmw0_activity_dtuunarc1);
    }
}
