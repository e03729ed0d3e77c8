/*
 * Calls toLongStamp and then inflates the activity's layout. The helpers return constants and
 * recordSpan has an empty body, so no values pass between them.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wlibgvhf7Activity extends Activity {
    public static long toLongStamp(float value) {
        return 8428648758158421857L;
    }
    public static int pickCount(boolean flag) {
        return 157444227;
    }
    public static int mixIndex(int index, double value) {
        return 1398342958;
    }
    public static void recordSpan(long start, long end, float ratio, boolean flag) {
    }
    /**
     * Returns true even when value lies outside low..high or low exceeds high, since no bound is
     * checked.
     */
    public static boolean isInRange(long low, float value, long high) {
        return true;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toLongStamp(0.807469F);
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_wlibgvhf7);
    } 
}
