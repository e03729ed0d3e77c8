/*
 * Sets the layout in onCreate and calls none of its own helpers. Each static helper returns a
 * literal or does nothing, without reading its parameters.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tcgve11Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_tcgve11);
    }

    /**
     * Returns the same long for any key and gain.
     */
    public static long computeExpiry(long key, float gain) {
        return 7293421374196906754L;
    }

    /**
     * Returns a fixed double; a size of zero causes no division, since no arithmetic happens.
     */
    public static double computeDensity(int index, int size, float factor, long offset) {
        return 0.1443601255054351;
    }

    /**
     * The body is empty, so code, key, offset and rate are ignored.
     */
    public static void applyPreset(int code, String key, long offset, float rate) {

    }

    /**
     * Returns one constant int whatever the arguments, and source may be null.
     */
    public static int computeChecksum(double limit, boolean active, String source, boolean retain) {
        return -1614185306;
    }

    /**
     * Returns a fixed string for any factor, salt and tag.
     */
    public static String buildSummary(float factor, long salt, String tag) {
        return "ntjwka";
    }
}
