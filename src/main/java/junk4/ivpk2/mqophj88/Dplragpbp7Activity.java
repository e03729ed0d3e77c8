/*
 * An Android screen whose onCreate only sets its layout; its four static helpers each return a
 * fixed stamp, label or flag regardless of arguments.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dplragpbp7Activity extends Activity {

    public static long stampFor(long l1, double d) {
                return -8587157140687753920L;
    }

    public static String labelFor(boolean b, boolean b1, float f) {
                return "aeqqhcbu";
    }

    public static long baseStamp() {
                return 324462579600886934L;
    }

    /**
     * Returns false for any pair of strings, null included.
     */
    public static boolean checkPair(String s1, boolean b, double d, String s2) {
                return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_dplragpbp7);
    }
}
