/*
 * Calls getDelay before setting its layout. Both static helpers return fixed doubles, and getScore
 * reads none of its three arguments.
 */
package junk9.iysu3.ecsypmujgmofm75;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Akjfvml0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDelay();

        setContentView(R.layout.junk9_iysu3_ecsypmujgmofm75_activity_akjfvml0);
    }

    public static double getDelay() {
        return 0.6014985695496503;
    }

    /**
     * A null width string causes no error, since it is never dereferenced.
     */
    public static double getScore(float ratio, String width, boolean duration) {
        return 0.07695266492486064;
    }
}
