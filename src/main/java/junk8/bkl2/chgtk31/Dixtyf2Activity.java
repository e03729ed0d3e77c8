/*
 * Android screen that calls isAllowed with fixed arguments before inflating its layout; both
 * helpers are static, keep no state and return a constant no matter what they are given.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dixtyf2Activity extends Activity {

    public static long hashKey(String window, boolean weight) {
        return -8958713453747121370L;
    }

    public static boolean isAllowed(int index, double total, long limit, long token) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(681789915, 0.5295328377712863, 4393630375820556670L, -3446520962849761031L);
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_dixtyf2);
    }
}
