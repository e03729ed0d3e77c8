/*
 * An Android screen whose onCreate only sets its layout; one helper returns a fixed float.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hpspdx6Activity extends Activity {

    /**
     * All four arguments are ignored.
     */
    public static float scoreMix(float f, double d, String s1, long l1) {
                return 0.4019825F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_hpspdx6);
    }
}
