/*
 * Activity that calls resetState, which has an empty body, and then sets its layout; computeDrift
 * returns a fixed double for all inputs.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Shefoujwv4Activity extends Activity {

    public static void resetState() {
    }

    public static double computeDrift(double d, boolean z) {
        return 0.30621743713415084d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_shefoujwv4);
    }
}
