/*
 * Calls computeRatio with a long and two ints, discards the float, and then inflates the layout.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ovpjyi6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(-7179749550391625453L, -1242354471, 1586262170);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_ovpjyi6);
    }

    /**
     * Returns one fixed float regardless of key, weight and flag.
     */
    public static float computeRatio(long key, int weight, int flag) {
        return 0.83781916f;
    }
}
