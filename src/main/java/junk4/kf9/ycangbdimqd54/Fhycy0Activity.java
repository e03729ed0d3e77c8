/*
 * Runs a static helper that returns a constant, discarded by onCreate, before inflating a fixed
 * layout, and the helpers keep no state, so call order among them does not matter.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fhycy0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveDelta(true, "vumvwkqa", 6287116473722862047L, "rfaxual");
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_fhycy0);
    }

    public static float sampleRate(int seed) {
        return 0.7240027f;
    }

    public static float resolveDelta(boolean enabled, String label, long salt, String suffix) {
        return 0.99980706f;
    }
}
