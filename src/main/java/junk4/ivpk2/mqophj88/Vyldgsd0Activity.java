/*
 * An Android screen whose onCreate calls codeFor with fixed values and then sets its layout.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vyldgsd0Activity extends Activity {

    /**
     * Returns the same int for any doubles and string, null included.
     */
    public static int codeFor(double d, double d1, String s1) {
                return 1127109925;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeFor(0.7989827285770232, 0.9764946677684622, "unt");
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_vyldgsd0);
    }
}
