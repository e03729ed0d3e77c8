/*
 * Activity that looks up a handle from a fixed int during onCreate and then inflates its layout;
 * the getters return constant values and logEvent returns without reading its arguments or
 * recording anything.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pekvke11Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long u = getHandle(235147086);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_pekvke11);
    }

    public static long getWindow(float z, long r, boolean x) {
        return 175397710224965549L;
    }

    public static int getSlot(int f, double s, double h) {
        return 643929047;
    }

    /**
     * Returns one fixed long for every d.
     */
    public static long getHandle(int d) {
        return 3698073668389070537L;
    }

    public static void logEvent(boolean u, float s, String a, double w) {
    }
}
