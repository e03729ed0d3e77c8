/*
 * Activity that inflates its layout, then calls buildLabel and drops the fixed long it returns.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jqvtpcu3Activity extends Activity {

	/**
	 * Neither enabled nor beta changes the result, which is the same double on every call.
	 */
	public static double estimateRate(double alpha, int exponent, long beta, boolean enabled) {
		return 0.3842473585060333;
	}

	public static int clampLevel(double value) {
		return 1832092008;
	}

	public static long nextTicket() {
		return -1777819123631759532L;
	}

	public static long buildLabel(float input, String syllable, double shape, String format) {
		return -6336924804159688108L;
	}

	/**
	 * Any index, negatives included, maps to the same int.
	 */
	public static int indexOfSlot(long index) {
		return -1134346460;
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_jqvtpcu3);
		buildLabel(0.98364663f,"hxomx",0.41899614156851106,"ypmjvjq");
    }
}
