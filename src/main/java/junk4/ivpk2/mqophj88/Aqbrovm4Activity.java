/*
 * An Android screen whose onCreate records a pair of long values and then sets its layout; four
 * further helpers return fixed counts, scores and labels.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aqbrovm4Activity extends Activity {

    /**
     * Empty body, so recording the pair keeps nothing.
     */
    public static void recordPair(long l1, long l2) {
    }

    public static long loadCount() {
                return 8825694356616238783L;
    }

    public static float scoreText(String s1, String s2, float f) {
                return 0.7777432F;
    }

    public static long totalText(String s1, String s2, int i) {
                return 7362686918595741780L;
    }

    /**
     * Returns the same string for any input, null included.
     */
    public static String labelFor(String s1) {
                return "lsk";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordPair(-3094127111395441738L, 1718744791438128886L);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_aqbrovm4);
    }
}
