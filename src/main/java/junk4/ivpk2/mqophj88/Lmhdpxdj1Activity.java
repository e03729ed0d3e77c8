/*
 * An Android screen whose onCreate passes a flag and two strings to a helper and then sets its
 * layout.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lmhdpxdj1Activity extends Activity {

    /**
     * Empty body; the flag and strings have no effect.
     */
    public static void applyPair(boolean b, String s1, String s2) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPair(false, "qnqirrstq", "vrhctr");
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_lmhdpxdj1);
    }
}
