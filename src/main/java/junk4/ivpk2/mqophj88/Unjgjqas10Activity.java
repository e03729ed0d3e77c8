/*
 * An Android screen whose onCreate hands a label to an empty helper and then sets its layout; four
 * more helpers return a fixed flag, score, ratio and code.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Unjgjqas10Activity extends Activity {

    public static boolean checkLabel(String s1, double d) {
                return false;
    }

    public static float scoreStamp(long l1, long l2, int i) {
                return 0.772561F;
    }

    /**
     * Empty body, so the label passed in is not stored.
     */
    public static void applyLabel(String s1) {
    }

    public static double ratioFor(String s1) {
                return 0.7896528478432355;
    }

    public static int codeValue() {
                return -1434659087;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLabel("pwsps");
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_unjgjqas10);
    }
}
