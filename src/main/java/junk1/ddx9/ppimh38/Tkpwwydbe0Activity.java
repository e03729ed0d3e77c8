/*
 * Activity that inflates its layout on creation after calling scoreInput. The five static helpers
 * each return a fixed double or long regardless of their arguments and share no state, so the
 * order in which they are called has no effect.
 */
package junk1.ddx9.ppimh38;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tkpwwydbe0Activity extends Activity {

    public static double scoreInput(String str, int i, double d) {
        return 0.09171147520787237d;
    }

    public static double computeMix(boolean z, boolean z2) {
        return 0.025987247469454133d;
    }

    /**
     * Returns the same value whichever flag is passed.
     */
    public static long pickSeed(boolean z) {
        return -5375647533538577694L;
    }

    public static double weighValue(long j, String str) {
        return 0.938329916714751d;
    }

    public static long deriveToken(float f) {
        return -7724782569897237276L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreInput("ucokvsqyg", -1435568625, 0.3678137676274451d);
        setContentView(R.layout.junk1_ddx9_ppimh38_activity_tkpwwydbe0);
    }
}
