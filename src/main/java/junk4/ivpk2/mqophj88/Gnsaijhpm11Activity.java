/*
 * An Android screen whose onCreate reads a fixed stamp from totalStamp and then sets its layout;
 * the other helpers return a constant scale, ratio and true.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gnsaijhpm11Activity extends Activity {

    public static float scaleValue() {
                return 0.30802822F;
    }

    public static double ratioValue() {
                return 0.7080710092183798;
    }

    public static boolean isReady() {
                return true;
    }

    /**
     * Takes no input, so every call yields the same negative long.
     */
    public static long totalStamp() {
                return -3984852847599482121L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalStamp();
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_gnsaijhpm11);
    }
}
