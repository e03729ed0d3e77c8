/*
 * An Android screen that calls a long helper during creation and then inflates its layout; its
 * four static helpers return constants whatever their arguments.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pqkjemu6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveSixthLong(1923462394, -1929880210393592757L, 5539113968650791248L);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_pqkjemu6);
    }

    public static long deriveSixthLong(int count, long value, long otherValue){ return -367747544869568661L; }
    public static boolean checkSixthFlag(int count, long value){ return true; }
    public static double computeSixthDouble(float scale, boolean flag, boolean otherFlag, float otherScale){ return 0.11194964789287187; }
    /**
     * Takes no arguments and returns the same short string on each call.
     */
    public static String deriveSixthText(){ return "ofru"; }

}
