/*
 * An Android screen that calls an int helper during creation and then inflates its layout; its
 * three static helpers each return a fixed value.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rjfbqwuhx0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeEighthInt(5704315706467912837L);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_rjfbqwuhx0);
    }

    /**
     * Ignores the long argument and returns a constant int.
     */
    public static int computeEighthInt(long value){ return -831187343; }
    public static float computeEighthFloat(String text, boolean flag, int count){ return 0.105719805F; }
    public static String deriveEighthText(boolean flag, boolean otherFlag){ return "jeeks"; }

}
