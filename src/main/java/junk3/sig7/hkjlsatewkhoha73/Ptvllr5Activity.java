/*
 * Activity that calls checkBounds with constant arguments, ignores the boolean it returns, then
 * sets its layout.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Ptvllr5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkBounds(true, 0.70733017f, 0.5736988874603998d, 0.5822742f);
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_ptvllr5);
	}

	/**
	 * Yields false for any categoryIndex, including null or empty.
	 */
	public static boolean isValidToken(String categoryIndex) {
		return false;
	}

	public static boolean checkBounds(boolean offsetKey, float threshold, double id, float ratio) {
		return false;
	}

	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public static void logEvent(int length, String size) {
	}
}
