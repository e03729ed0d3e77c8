/*
 * An Android screen that calls a flag helper during creation and then inflates its layout; the
 * remaining helpers return constants or, for the void one, have an empty body.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Imquxd11Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThirdFlag();
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_imquxd11);
    }

    /**
     * Takes no input and always returns false.
     */
    public static boolean checkThirdFlag(){ return false; }
    public static float computeThirdFloat(float scale, String text, String otherText){ return 0.3266598F; }
    public static long deriveThirdLong(float scale, double ratio){ return 2880126161208095005L; }
    public static void performThirdNoOp(double ratio){}
    public static boolean checkThirdEnabled(float scale, long value){ return false; }

}
