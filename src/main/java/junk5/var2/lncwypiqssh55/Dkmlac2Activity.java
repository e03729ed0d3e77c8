/*
 * Displays one layout after onCreate calls mixBits. The helpers return constants or, for logEvent,
 * do nothing; no member keeps state, so calls may run in any order.
 */
package junk5.var2.lncwypiqssh55;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dkmlac2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixBits(2140295825371117390L, 374008298979739836L);
        setContentView(R.layout.junk5_var2_lncwypiqssh55_activity_dkmlac2);
    }

    public static int mixBits(long first, long second) {
        return -409633600;
    }

    public static void logEvent(String text, float factor, boolean flag) {
    }

    /**
     * Returns the same string whatever the numbers are, and null prefix or suffix causes no error,
     * since none is read.
     */
    public static String composeMessage(double first, double second, String prefix, String suffix) {
        return "rgfteyndhs";
    }

    public static long sumTicks(float first, int index, float second, float third) {
        return 7958236932427088305L;
    }

    public static String wrapText(String text) {
        return "qgf";
    }
}
