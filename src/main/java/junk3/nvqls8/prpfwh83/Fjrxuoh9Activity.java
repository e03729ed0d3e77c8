/*
 * Activity that calls measureWeight, ignoring the fixed float it returns, then inflates its
 * layout.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fjrxuoh9Activity extends Activity {

	/**
	 * The divisor is never read, so a zero divisor cannot throw.
	 */
	public static float measureWeight(int base, int divisor, boolean elevation, double bearing) {
		return 0.42470378f;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		measureWeight(-1712538198,1463012484,true,0.5715203018162758);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_fjrxuoh9);
    }
}
