/*
 * Inflates a single layout and afterwards calls getMode, dropping the fixed int it returns.
 * getLevel likewise returns a constant float whatever limit or active flag it receives, and
 * neither helper keeps state.
 */
package junk7.fudtsv0.lnakdboetgi84;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pgxidrnmf1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_fudtsv0_lnakdboetgi84_activity_pgxidrnmf1);
        getMode(false, -113183181844437627L, -1479229207);
    }

    public static float getLevel(final int limit, final boolean active) {
        return 0.43585235F;
    }

    public static int getMode(final boolean active, final long seed, final int count) {
        return -813003220;
    }
}
