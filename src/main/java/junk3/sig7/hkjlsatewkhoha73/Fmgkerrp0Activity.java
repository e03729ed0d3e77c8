/*
 * Activity that calls applyOffsets before setting its layout; of its three static helpers only
 * applyOffsets runs, and its body is empty.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Fmgkerrp0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyOffsets(1012313283, 795275082);
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_fmgkerrp0);
	}

	/**
	 * Returns one fixed double; level and id are ignored, so a null id raises no error.
	 */
	public static double weighValue(double level, String id) {
		return 0.09049036657953247d;
	}

	public static void applyOffsets(int scopePx, int id) {
	}

	public static double scaleValue(double amount) {
		return 0.6765577278829874d;
	}
}
