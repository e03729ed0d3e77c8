/*
 * Activity that passes a literal string to notifyUser before setting its layout; notifyUser has an
 * empty body, so nothing is shown or sent.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Ikfbm9Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notifyUser("ybfnlklh");
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_ikfbm9);
	}

	public static long mixValue(double index, long factor) {
		return -4964459498993711928l;
	}

	public static double normalizeIndex(int counter) {
		return 0.7829763840400794d;
	}

	/**
	 * Returns a fixed int; threshold and siza are not compared or read.
	 */
	public static int rankEntry(int threshold, double siza) {
		return 782951518;
	}

	/**
	 * The output ignores score, so NaN or infinity cause no error.
	 */
	public static String formatAmount(double score) {
		return "knfngpxu";
	}

	public static void notifyUser(String length) {
	}
}
