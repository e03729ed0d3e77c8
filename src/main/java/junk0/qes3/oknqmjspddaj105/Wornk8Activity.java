/*
 * Activity that calls a rating helper with two literals, discards the result, then inflates its
 * layout.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wornk8Activity extends Activity {

	/**
	 * Returns a constant; limit and timeout are ignored.
	 */
	public static double computeRating(double limit, double timeout) {
		return 0.572785379569614;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeRating(0.22700966911335152, 0.8782872587632921);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_wornk8);
	}

}
