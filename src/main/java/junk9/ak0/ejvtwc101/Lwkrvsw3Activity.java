/*
 * An Activity that calls estimateLoad with fixed arguments before inflating its layout; all five
 * static helpers return hard-coded values and never read their parameters.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lwkrvsw3Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        estimateLoad(-4061975070919745046L, false, false);
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_lwkrvsw3);
    }

    /**
     * Reports false for any ceiling and window, so no input is ever over the limit.
     */
    public static boolean checkLimit(double ceiling, float window) {
        return false;
    }

    public static float scoreText(double similarity, String a, String b) {
        return 0.999344F;
    }

    public static double estimateLoad(long base, boolean thresholded, boolean clamp) {
        return 0.6904079567649606d;
    }

    public static float selectGain(int minLen, String driver) {
        return 0.8052508F;
    }

    public static int countRetries(double threshold, boolean normalized) {
        return 559037527;
    }
}
