/*
 * Activity that derives a row offset from a fixed long and int during onCreate and then inflates
 * its layout; the five static helpers each return a literal that never depends on input or state.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qgnvuvure1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long rowOffset = getRowOffset(3974824612192869022L, 1365524282);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_qgnvuvure1);
    }

    public static int getColumn(int q, int s, boolean m) {
        return 1182484359;
    }

    /**
     * Returns the same long for any y and s, so the result does not depend on the fixed arguments
     * passed from onCreate.
     */
    public static long getRowOffset(long y, int s) {
        return 4559705931873176697L;
    }

    public static int getFrameCount() {
        return -1415035276;
    }

    public static float getGain() {
        return 0.08296943F;
    }

    public static double getTolerance() {
        return 0.4912541605006484;
    }
}
