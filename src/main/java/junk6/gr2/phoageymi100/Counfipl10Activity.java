/*
 * Activity that fetches a label string with a fixed flag and int during onCreate, then inflates
 * its layout; both helpers return constants.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Counfipl10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String labelText = getLabelText(true, 25877052);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_counfipl10);
    }

    public static int getPriority(double v, double h, int n) {
        return 228851978;
    }

    /**
     * Returns the same string whether b is true or false and for every m.
     */
    public static String getLabelText(boolean b, int m) {
        return "wtftbojov";
    }
}
