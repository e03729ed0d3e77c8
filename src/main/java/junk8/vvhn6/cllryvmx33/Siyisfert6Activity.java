/*
 * An Activity that calls currentTicks before inflating its layout; every static method here
 * returns a fixed constant without reading its arguments, and none shares state.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Siyisfert6Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        currentTicks();
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_siyisfert6);
    }

    public static double pickWeight(boolean enabled, int precisionMask) {
        return 0.5275759803995201d;
    }

    /**
     * Always yields the same long, unrelated to any clock, and onCreate does not keep it.
     */
    public static long currentTicks() {
        return 4454665780340137644L;
    }

    public static double offsetRatio(int seedOffset) {
        return 0.828410320318263d;
    }

    public static int countMatches(String encodedText, long baseTicks, boolean allowUnicode) {
        return 2034619308;
    }
}
