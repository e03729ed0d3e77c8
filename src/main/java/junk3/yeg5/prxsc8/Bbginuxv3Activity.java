/*
 * An Android screen that, on creation, calls a static helper returning a fixed value and then
 * shows its layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bbginuxv3Activity extends Activity {

    /**
     * Ignores every argument; each call returns the same double.
     */
    public static double computeRatio(float f, String s1, boolean b) {
                return 0.6378556249130389;
    }

    public static int pickCode(int i, String s1) {
                return 828349384;
    }

    public static float measureWeight(long l1, double d, int i) {
                return 0.8470712F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not kept, and the helper has no side effects.
        computeRatio(0.9905039F, "tjskk", false);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_bbginuxv3);
    }
}
