/*
 * Calls pickFraction and drops its result, then inflates one layout on creation. Every static
 * helper ignores its arguments and returns a constant: scaleValue gives the same double for any
 * input, and parseRate never reads its string, even when it is null.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FractionActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		pickFraction(-7902796533174848363L, -717075749, false);
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_cckxlmxqu4);
	}

	public static boolean isEnabledState(long stamp, int first, int second, double ratio) {
		return true;
	}

	public static double scaleValue(double value) {
		return 0.9096472515399463;
	}

	public static double weightedSum(boolean flag, long weight, double value, float factor) {
		return 0.9509565808989352;
	}

	public static float pickFraction(long seed, int bound, boolean flag) {
		return 0.4013828f;
	}

	public static double parseRate(String text) {
		return 0.20595900418723123;
	}

}
