/*
 * Activity that obtains an int from getOffsetValue with a fixed float and string, then inflates
 * its layout; the other helpers return constants or, for updateMetrics, return without reading
 * their arguments.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Buvydt4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int offsetValue = getOffsetValue(0.89558774F, "yptoqwor");
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_buvydt4);
    }

    /**
     * No file is touched: returns one fixed int for any f and any outputFile, null included.
     */
    public static int getOffsetValue(float f, String outputFile) {
        return 994160484;
    }

    public static int getFlags(String s, int n) {
        return -145022880;
    }

    public static double getFactor(int n) {
        return 0.812393527770116;
    }

    public static void updateMetrics(double h, long j, double l, String s) {
    }
}
