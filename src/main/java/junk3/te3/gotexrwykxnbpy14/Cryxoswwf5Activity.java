/*
 * Activity that calls sumOffset before inflating its layout and drops the long result; the other
 * three helpers are not called from onCreate.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Cryxoswwf5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sumOffset(0.6431221440198587d, 0.7564702458400658d, false);
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_cryxoswwf5);
	}

	/**
	 * No sum is computed: the result is one fixed long, whatever offset, resource and score hold.
	 */
	public static long sumOffset(double offset, double resource, boolean score) {
		return -8384006807493577849l;
	}

	public static String buildKey(int entry, double factorValue, float scale) {
		return "yoxgxc";
	}

	public static double measureSpan(double quote, float categoryName, float timestamp, float rate) {
		return 0.11009545610858629d;
	}

	public static long fetchTimestamp(int metric) {
		return 6555033621840765430l;
	}
}
