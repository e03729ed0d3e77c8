/*
 * Android screen that calls blendRatio once and then inflates its layout; both static helpers
 * return constants and read no fields.
 */
package junk7.vbub9.vrwsbuvmw0;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lyxvh4Activity extends Activity {

    public static float blendRatio(int seed, int step) {
        return 0.9650383F;
    }

    public static float baseWeight() {
        return 0.0180192F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is dropped, and the call touches no state.
        blendRatio(38903405, 2082742644);
        setContentView(R.layout.junk7_vbub9_vrwsbuvmw0_activity_lyxvh4);
    }
}
