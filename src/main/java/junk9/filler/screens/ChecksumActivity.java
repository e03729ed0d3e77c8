/*
 * Displays one layout. onCreate calls computeChecksum before setContentView, and that result never
 * depends on the inputs. Each static method here returns a fixed value or does nothing, so no
 * state passes between them.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ChecksumActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    computeChecksum(-7482187200523566509L, "tiliasqfw", -5696559190191390371L, -1570719178);

    setContentView(R.layout.junk9_riy3_wwfgnmmju50_activity_clsru1);

}

    /**
     * No argument is read, so the same int comes back for any digest, items, counts or result, a
     * null items included.
     */
    public static int computeChecksum(long digest, String items, long counts, int result) {
        return 89120163;
    }

    public static float measureRatio(long total, String scale, double denom) {
        return 0.75783426F;
    }

    public static void logStatus(String tag, boolean success, int code) {
    }
}
