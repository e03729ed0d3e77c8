/*
 * An Activity that calls formatTag with fixed arguments and then inflates its layout; all four
 * static helpers return constants, ignore their inputs and keep no shared state.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dawhvs0Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        formatTag(true, 0.5079217226893287d, "llohbitlhg");
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_dawhvs0);
    }

    public static String formatTag(boolean nestedBuild, double weightFactor, String baseTemplate) {
        return "oaolavrhi";
    }

    public static float estimateRate(long windowMs, long stepMs, float factor, double logThreshold) {
        return 0.44935048F;
    }

    /**
     * Reports false for every hash and text, so a caller can never see a match.
     */
    public static boolean isMatchingKey(long candidateHash, String candidateText) {
        return false;
    }

    public static boolean isInRange(double measuredValue) {
        return true;
    }
}
