/*
 * Activity that reads a speed value during onCreate before inflating its layout; the five static
 * getters return fixed literals and none reads its parameters or any shared state.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Osnisxq8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float speed = getSpeed();
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_osnisxq8);
    }

    public static double getDensity(double f, long l, long c, boolean m) {
        return 0.9765286452095187;
    }

    public static float getSpeed() {
        return 0.35300982F;
    }

    /**
     * Returns the same string for any c, so a null argument causes no exception.
     */
    public static String getCode(String c) {
        return "biynql";
    }

    public static double getRatioValue() {
        return 0.6681076397288022;
    }

    public static int getCapacity(double o) {
        return 74041131;
    }
}
