/*
 * Sets the content view before calling computeFactor. The helper touches no views and returns a
 * constant, so swapping the two steps would not change the screen.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uvvljjfdd11Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_uvvljjfdd11);
        // The float result is discarded, so this call has no visible effect.
        computeFactor(-1855879178, true, false);
    }

    /**
     * Returns a fixed negative long for any scale.
     */
    public static long computeMillis(double scale) {
        return -117676752154243415L;
    }

    public static float computeFactor(int weight, boolean flag, boolean enabled) {
        return 0.83998f;
    }

    /**
     * Returns the same string whatever value, flag, salt and stamp are.
     */
    public static String buildTitle(int value, boolean flag, long salt, long stamp) {
        return "iaell";
    }
}
