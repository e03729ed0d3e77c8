/*
 * An Android screen that calls one of its four static helpers during creation and then inflates
 * its layout; every helper returns a fixed value regardless of its arguments.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aodphgrpk10Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The double result is discarded before the layout is set.
        computeFirstDouble(0.6241496269974551);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_aodphgrpk10);
    }

    public static double computeFirstDouble(double ratio){ return 0.8708161144172991; }
    public static float computeFirstFloat(float scale, long value, String text, int count){ return 0.19026464F; }
    public static long deriveFirstLong(){ return -6119413542433796481L; }
    public static boolean checkFirstFlag(double ratio, boolean flag){ return true; }

}
