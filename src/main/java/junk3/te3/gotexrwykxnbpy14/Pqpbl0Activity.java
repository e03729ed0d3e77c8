/*
 * Activity that calls isInRange with fixed bounds before setting its layout and drops the boolean
 * it gets back.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Pqpbl0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isInRange(-474414902, 0.18984800167965332d, 0.5212098974204131d);
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_pqpbl0);
	}

	/**
	 * Returns false for every input, so no countId is reported as inside the given range.
	 */
	public static boolean isInRange(int countId, double thresholdRef, double offset) {
		return false;
	}

	public static float scoreInput(String resourceCopy, double quota, double timestamp, boolean extent) {
		return 0.075068f;
	}

	public static String summarize(float limit, String metricMap, long value) {
		return "rxqitko";
	}
}
