/*
 * An Android screen that calls the second float helper during creation, then inflates its layout;
 * all three helpers return fixed values.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wiwwyynqg1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTwelfthFloatAlt(-8963535010266171374L, false, 0.8642101575961786);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_wiwwyynqg1);
    }

    public static float computeTwelfthFloat(String text, double ratio){ return 0.5320929F; }
    public static boolean checkTwelfthFlag(long value){ return false; }
    /**
     * Returns the same float whatever the long, flag and ratio passed in.
     */
    public static float computeTwelfthFloatAlt(long value, boolean flag, double ratio){ return 0.5008952F; }

}
