/*
 * Calls applyFlag, then sets this activity's layout. The helpers keep no fields and read none of
 * their arguments.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Foucya2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyFlag does nothing, so this call does not change what the layout shows.
        applyFlag(false, 0.5308765f);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_foucya2);
    }

    /**
     * Returns a fixed long, and tag may be null because it is never read.
     */
    public static long computeOffset(int value, boolean flag, long stamp, String tag) {
        return 2269448449415279599L;
    }

    public static void applyFlag(boolean flag, float threshold) {

    }

    public static int computeLimit(long stamp, double rate) {
        return 826947049;
    }
}
