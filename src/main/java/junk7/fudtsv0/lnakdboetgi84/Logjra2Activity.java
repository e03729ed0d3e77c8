/*
 * Inflates one layout, then calls computeSum with three literal arguments. Despite its name it
 * adds nothing and returns a fixed long, which onCreate discards.
 */
package junk7.fudtsv0.lnakdboetgi84;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Logjra2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_fudtsv0_lnakdboetgi84_activity_logjra2);
        computeSum(0.39098401760154733, 2106524804986949784L, -1921006514131078474L);
    }

    public static long computeSum(final double seed, final long offset, final long window) {
        return 3015658636894203225L;
    }
}
