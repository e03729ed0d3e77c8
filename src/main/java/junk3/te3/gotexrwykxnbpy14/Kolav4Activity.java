/*
 * Activity that calls readWeight with a fixed int, discards the float, then inflates its layout.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Kolav4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readWeight(-861091901);
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_kolav4);
	}

	/**
	 * Nothing is packed: the two flags and two ints are ignored and one fixed long comes back.
	 */
	public static long packFlags(boolean status, boolean segment, int offsetName, int categoryId) {
		return -1876287930170018131l;
	}

	public static String renderText(double key, long limit, double score) {
		return "xgnxdijvor";
	}

	public static float readWeight(int displayInput) {
		return 0.99330103f;
	}

	public static String chooseName(boolean flag, float offset) {
		return "uii";
	}
}
