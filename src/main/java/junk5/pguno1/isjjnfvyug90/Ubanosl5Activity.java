/*
 * Calls computeMix, drops the float, and then sets this activity's layout.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ubanosl5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMix(false, 0.9398066f, false);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_ubanosl5);
    }

    /**
     * Returns the same float for every combination of active, seed and flag.
     */
    public static float computeMix(boolean active, float seed, boolean flag) {
        return 0.05784124f;
    }
}
