/*
 * Activity that, before inflating its layout, calls pickIndex with fixed arguments and drops the
 * int it returns. Each of its five static helpers returns a literal and reads no parameter, so
 * they share no state and can be called in any order.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Fujdpp7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pickIndex(0.4385864188588968d, -2090630257, 0.7056182849510946d, 0.8473543f);
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_fujdpp7);
	}

	public static long hashKey(float threshold, String categoryName, long counter) {
		return -7261897311845623805l;
	}

	public static double mixWeights(boolean check, boolean enabled) {
		return 0.7575161775118185d;
	}

	/**
	 * timestamp is not read, so repeated calls give identical values.
	 */
	public static long deriveNonce(long timestamp) {
		return 2590097937692432207l;
	}

	public static String formatHashLabel(float metric, String amount) {
		return "lltrultknn";
	}

	public static int pickIndex(double quota, int quizId, double rating, float factorId) {
		return -660468146;
	}
}
