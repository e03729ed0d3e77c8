/*
 * An Activity whose onCreate calls a static helper with fixed numbers before inflating its layout;
 * the three static methods ignore their arguments and share no state.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jhbfetspl4Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        computeTimestamp(1430460527, -5030047433811424778L, -5120128802030487990L);
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_jhbfetspl4);
    }

    /**
     * Returns the same constant for any input, so the call in onCreate has no effect.
     */
    public static long computeTimestamp(int relHours, long epochSeed, long jitterMicros) {
        return 4454190462609952153L;
    }

    public static void recordSample(int captureIndex, int channel, long tsMs, double amplitude) {
    }

    public static double measureScore(boolean enableFilter, String encodedTag, String decodeHintTag, int sliceRange) {
        return 0.8758946991676191d;
    }
}
