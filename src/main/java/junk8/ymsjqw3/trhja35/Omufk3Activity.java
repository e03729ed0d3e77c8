/*
 * An Activity that inflates its layout and then calls toFraction with fixed arguments; each static
 * helper returns a hard-coded number or does nothing, and none reads its parameters.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Omufk3Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_omufk3);
        toFraction(-1411523759, 0.22718048F);
    }

    public static float toFraction(int bucketIndex, float percent) {
        return 0.6885795F;
    }

    public static int countSteps(int sampleLimit, float ratio, long offsetUs) {
        return 656109407;
    }

    /**
     * Returns the same distance for any pair of strings, even identical or null ones.
     */
    public static double distanceBetween(String fromText, String toText) {
        return 0.22559759447293282d;
    }

    public static double weightAverage(float weightA, float weightB, boolean showWarning, int decimals) {
        return 0.506824069994822d;
    }

    public static void pulseWidth(double fillRatio, long durationMs) {
    }
}
