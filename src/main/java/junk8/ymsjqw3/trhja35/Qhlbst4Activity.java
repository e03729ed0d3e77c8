/*
 * An Activity that calls rankItems with fixed arguments before inflating its layout; each of the
 * five static helpers returns one hard-coded value, independent of its inputs.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qhlbst4Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        rankItems(0.4839560211143671d, 0.064436495F, true);
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_qhlbst4);
    }

    public static String makeSignature(float priorityA, float priorityB) {
        return "sqwhi";
    }

    /**
     * Gives the same float for any gain range, curve shape or clip value, so clipValue does not
     * bound the result.
     */
    public static float gainCurve(int startGain, int endGain, double curveShape, int clipValue) {
        return 0.58109224F;
    }

    public static float defaultThreshold() {
        return 0.20312911F;
    }

    public static String describeRange(String encodedFormat, double low, double high) {
        return "qqandx";
    }

    public static int rankItems(double resolution, float minSupport, boolean includeEdge) {
        return 2001841335;
    }
}
