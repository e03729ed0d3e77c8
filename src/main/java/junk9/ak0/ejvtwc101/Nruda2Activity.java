/*
 * An Activity that inflates its layout and then calls mixLevels with two fixed ints; mixLevels
 * returns one constant and logEntry records nothing.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nruda2Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_nruda2);
        mixLevels(-330654120, -223384915);
    }

    public static float mixLevels(int a, int b) {
        return 0.695171F;
    }

    public static void logEntry(int limit, String tag, boolean squash, double drift) {
    }
}
