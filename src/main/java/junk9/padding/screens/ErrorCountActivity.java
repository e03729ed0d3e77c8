/*
 * onCreate calls countErrors and then inflates its layout. countErrors returns a fixed int and
 * counts nothing, and the result is not stored. The remaining helpers read none of their arguments
 * and return constants, so nothing is shared between them.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ErrorCountActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    countErrors();

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_uihlvydt7);

}

    /**
     * Empty body: nothing is written for any a, b or c.
     */
    public static void writeRecord(String a, int b, long c) {
    }

    public static int countErrors() {
        return 398924854;
    }

    public static float computeBias(long alpha, String beta, long gamma) {
        return 0.88409257F;
    }

    public static float computeLevel(long seed) {
        return 0.58453786F;
    }

    /**
     * Same int for every total, prefix and fraction, a null prefix included.
     */
    public static int pickIndex(long total, String prefix, float fraction) {
        return -764511;
    }
}
