/*
 * An Android screen offering five read and pick helpers that each return a fixed value; onCreate
 * calls pickIndex and then sets its layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pamcgqp1Activity extends Activity {

    public static long readCount(double d, float f, int i, float f1) {
                return 3705463616822988877L;
    }

    public static float readLevel(double d, String s1, boolean b, long l1) {
                return 0.06489414F;
    }

    /**
     * Returns the same negative int for true and false.
     */
    public static int pickIndex(boolean b) {
                return -1897651401;
    }

    /**
     * Takes no input and returns one fixed float.
     */
    public static float readScale() {
                return 0.3858034F;
    }

    public static float readWeight(int i) {
                return 0.905867F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickIndex(false);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_pamcgqp1);
    }
}
