/*
 * An Android screen whose onCreate fetches a fixed code from codeValue and then sets its layout;
 * the other helpers return constant tags, ratios and flags.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Axudmykmh5Activity extends Activity {

    public static String tagFor(String s1, boolean b) {
                return "nltmls";
    }

    /**
     * Ignores all four arguments.
     */
    public static double ratioFor(int i, double d, double d1, long l1) {
                return 0.9581249003334739;
    }

    /**
     * isReady and isActive both return true on every call.
     */
    public static boolean isReady() {
                return true;
    }

    public static int codeValue() {
                return 70222271;
    }

    public static boolean isActive() {
                return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeValue();
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_axudmykmh5);
    }
}
