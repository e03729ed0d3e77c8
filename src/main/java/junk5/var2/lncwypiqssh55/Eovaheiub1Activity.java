/*
 * Inflates one layout in onCreate and calls none of its static helpers. Those return constants or,
 * for storeRecord, do nothing, so null strings pass without error.
 */
package junk5.var2.lncwypiqssh55;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Eovaheiub1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_var2_lncwypiqssh55_activity_eovaheiub1);
    }

    public static long generateToken(boolean flag, int index) {
        return -3055626620259075910L;
    }

    public static double sampleNoise() {
        return 0.5664911841535207D;
    }

    public static void storeRecord(String first, String second, String third) {
    }

    /**
     * Reports false for any seed, flag, index or text.
     */
    public static boolean isMatching(long seed, boolean flag, int index, String text) {
        return false;
    }
}
