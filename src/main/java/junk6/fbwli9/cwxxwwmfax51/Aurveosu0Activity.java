/*
 * Activity that, on creation, calls a static hook with a fixed double and then inflates its own
 * layout; the other static helpers return constant literals whatever arguments they get.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aurveosu0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first; Android throws if an Activity override skips it.
        super.onCreate(savedInstanceState);
        // setDelay returns without reading v, so this call changes no state before the layout is
        // set.
        setDelay(0.23778557405612777);
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_aurveosu0);
    }

    public static void setDelay(double v) {
    }

    public static String getLabel(long x, int n, double v) {
        return "qad";
    }

    public static boolean isReady(String s, int n, long l, float f) {
        return true;
    }

    public static long getTimestamp() {
        return -3329989287298653037L;
    }
}
