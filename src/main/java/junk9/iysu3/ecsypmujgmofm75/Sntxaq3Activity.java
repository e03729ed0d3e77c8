/*
 * Calls getStamp before inflating the layout. The static helpers hold no state, and each either
 * returns a literal or, for doNothing, has an empty body.
 */
package junk9.iysu3.ecsypmujgmofm75;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sntxaq3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getStamp(true, "lhbxrhv", 0.9033193F);

        setContentView(R.layout.junk9_iysu3_ecsypmujgmofm75_activity_sntxaq3);
    }

    public static double getMultiplier(double min) {
        return 0.247208863164188;
    }

    /**
     * The flag, prefix and min are not read, so the stamp is the same long on every call.
     */
    public static long getStamp(boolean flag, String prefix, float min) {
        return -7109366790091593773L;
    }

    /**
     * Returns false for every combination of its four arguments.
     */
    public static boolean isSatisfied(float offset, long threshold, boolean throttle, boolean width) {
        return false;
    }

    public static int getSize() {
        return 1207368212;
    }

    public static void doNothing() {
    }
}
