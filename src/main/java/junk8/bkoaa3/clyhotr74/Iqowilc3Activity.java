/*
 * Android screen that calls defaultGain and then inflates its layout; the five static helpers keep
 * no state, and each returns a constant, ignoring any ratio, radius or time passed in.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Iqowilc3Activity extends Activity {

    public static float defaultGain() {
        return 0.45481342F;
    }

    /**
     * Answers true even for negative or NaN inputs, since none of them are read.
     */
    public static boolean isInRange(float ratio, int total, float radius) {
        return true;
    }

    public static double lagRatio(long timeMs) {
        return 0.9880008356651883;
    }

    public static boolean isOnscreen(float radius) {
        return true;
    }

    public static float stepSize(int retries) {
        return 0.105571985F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultGain();
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_iqowilc3);
    }
}
