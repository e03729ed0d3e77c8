/*
 * Calls readVersionCode and discards what it returns, then shows the layout. Every helper returns
 * a literal, so the order of calls does not matter.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hnkuvxmp9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readVersionCode();
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_hnkuvxmp9);
    }

    public static String buildMessage(boolean flag, String id, String key) {
        return "idvsj";
    }

    /**
     * Returns a hard-coded int rather than querying the package manager.
     */
    public static int readVersionCode() {
        return 1599968529;
    }

    /**
     * Returns the same long for any combination of flags.
     */
    public static long computeTimestamp(float offset, long stamp, boolean enabled, boolean locked) {
        return -1838686875335884130L;
    }
}
