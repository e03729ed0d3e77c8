/*
 * An Android screen whose onCreate calls ratioFor with fixed arguments and then sets its layout;
 * tagValue returns a constant string.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rhwejpa2Activity extends Activity {

    public static String tagValue() {
                return "khv";
    }

    /**
     * Returns one double whatever the flags and int are.
     */
    public static double ratioFor(boolean b, int i, boolean b1) {
                return 0.21484743557742736;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioFor(false, 1459071690, false);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_rhwejpa2);
    }
}
