/*
 * Shows one screen from its layout resource after calling a static seed reader whose result is
 * discarded; each helper returns a fixed constant.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wxrmnk13Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSeed(false);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_wxrmnk13);
    }

    public static int readIndex(float value) {
        return 1832119694;
    }

    public static long readSeed(boolean flag) {
        return (-8347542684578928212L);
    }

    /**
     * Returns true for every flag, value, weight and token, including a null token, because none
     * of them is read.
     */
    public static boolean verifyToken(boolean flag, long value, double weight, String token) {
        return true;
    }
}
