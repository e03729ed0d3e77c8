/*
 * Calls computeBatch, discards its int, and then inflates the layout. Each helper returns a
 * constant independent of its arguments.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tgtgfohpr2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBatch(-4091147133210784490L, true);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_tgtgfohpr2);
    }

    /**
     * Returns the same int for any key and both retain values.
     */
    public static int computeBatch(long key, boolean retain) {
        return 1624033584;
    }

    /**
     * Returns a fixed string whatever duration and scale are.
     */
    public static String buildKey(long duration, double scale) {
        return "hiehcym";
    }

    /**
     * Returns one negative int for both flag values.
     */
    public static int computeStatus(boolean flag) {
        return -1861584963;
    }
}
