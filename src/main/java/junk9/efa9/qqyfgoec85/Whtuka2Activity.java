/*
 * onCreate calls isReady before setting the activity's layout. Each static helper returns a fixed
 * value, except flushBuffer, which does nothing at all.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Whtuka2Activity extends Activity {
    public static double readPeriod() {
        return 0.8560536046136228;
    }
    public static long computeDeadline(double timeout, boolean flag) {
        return -8870423088867512489L;
    }
    /**
     * Returns false for every stamp and name, so callers never get a ready result from this
     * method.
     */
    public static boolean isReady(long stamp, String name) {
        return false;
    }
    public static void flushBuffer(float size, boolean flag) {
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(4131455921507746895L, "ctpuwtnqry");
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_whtuka2);
    } 
}
