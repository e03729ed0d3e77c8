/*
 * Inflates its layout first and then calls checkExpiry, which returns false for any seed. The
 * other helpers return fixed strings and numbers and read none of their arguments.
 */
package junk5.var2.lncwypiqssh55;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Chlxa4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_var2_lncwypiqssh55_activity_chlxa4);
        checkExpiry(-8224451409448284456L);
    }

    public static String describeMode(float factor, boolean flag) {
        return "wnqa";
    }

    public static boolean checkExpiry(long seed) {
        return false;
    }

    public static String readLabel() {
        return "gnxkoq";
    }

    public static double computeLoad(boolean flag) {
        return 0.17981354421771023D;
    }

    /**
     * Returns the same long for every amount, pair of floats and flag, including NaN or infinite
     * values.
     */
    public static long makeKey(double amount, float first, float second, boolean flag) {
        return -8294124958153256548L;
    }
}
