/*
 * An Android screen that sets its layout and then requests a fixed stamp from stampFor; ratioFor
 * likewise returns one double.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rceqmfnwu8Activity extends Activity {

    public static long stampFor(int i, double d, boolean b, int i1) {
                return -1207306121800234497L;
    }

    public static double ratioFor(int i, String s1, double d, String s2) {
                return 0.8956556764005886;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_rceqmfnwu8);
        // stampFor reads no view or state, so it could run before setContentView too.
        stampFor(1166510783, 0.2991591528026726, false, 1854034217);
    }
}
