/*
 * Displays one layout after onCreate calls scaleDuration. Both static helpers return fixed longs,
 * so scaleDuration ignores amount, factor and flag, and advanceClock ignores its seed.
 */
package junk5.var2.lncwypiqssh55;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mxboqee5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleDuration(0.6412806053954855D, 0.26444155F, true);
        setContentView(R.layout.junk5_var2_lncwypiqssh55_activity_mxboqee5);
    }

    public static long advanceClock(long seed, boolean flag) {
        return -2522154246451802698L;
    }

    public static long scaleDuration(double amount, float factor, boolean flag) {
        return -6659035645946572010L;
    }
}
