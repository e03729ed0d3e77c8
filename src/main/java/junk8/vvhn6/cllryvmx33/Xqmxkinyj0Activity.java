/*
 * An Activity that calls blendLevel with fixed arguments before inflating its layout; the four
 * static helpers each return a hard-coded value and read none of their parameters.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xqmxkinyj0Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        blendLevel(0.6282064F, true, 0.24531072F);
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_xqmxkinyj0);
    }

    public static float blendLevel(float baseLevel, boolean highPrecision, float weight) {
        return 0.41034532F;
    }

    public static long mixSeeds(int leftNibble, int rightNibble) {
        return -5541564556691274449L;
    }

    public static int digestBits(long seedValue) {
        return -1349071377;
    }

    /**
     * Returns the same string whatever baseLabel is, including null.
     */
    public static String decorateLabel(String baseLabel) {
        return "vlbpkskeq";
    }
}
