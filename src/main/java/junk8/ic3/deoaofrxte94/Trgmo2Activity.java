/*
 * Activity that inflates one fixed layout after calling blendRatio with constant arguments. Each
 * of its four static helpers returns a literal of its type and ignores every argument.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Trgmo2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendRatio(false, 0.06779645818973201, true, 0.48230365237010575);
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_trgmo2);
    }

    public static int roundStep(float factor) {
        return 1377994240;
    }

    public static long pickSeed(double amount, boolean flag, boolean otherFlag) {
        return 1695167977930137812L;
    }

    /**
     * No blending is done, so the result is the same whichever flags are set.
     */
    public static double blendRatio(boolean flag, double amount, boolean otherFlag, double otherAmount) {
        return 0.9405148792938927;
    }

    /**
     * Returns a fixed long, so a NaN or infinite amount gives the same result as any other.
     */
    public static long toNanos(double amount) {
        return 4057300622094224718L;
    }
}
