/*
 * Calls applyTimeout, which does nothing, and then sets this activity's layout.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rohmb1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTimeout(0.3401538083185124, false);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_rohmb1);
    }

    /**
     * The body is empty, so bias and flag have no effect and no state changes.
     */
    public static void applyTimeout(double bias, boolean flag) {

    }
}
