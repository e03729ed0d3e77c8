/*
 * Inflates its layout and then calls readWeight, which returns a constant float for any seed.
 * labelFor likewise returns one fixed string whatever flag, index or seed it gets.
 */
package junk5.var2.lncwypiqssh55;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wvdkqrl0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_var2_lncwypiqssh55_activity_wvdkqrl0);
        readWeight(7296188581750040754L);
    }

    public static String labelFor(boolean flag, int index, long seed) {
        return "neo";
    }

    public static float readWeight(long seed) {
        return 0.40866137F;
    }
}
