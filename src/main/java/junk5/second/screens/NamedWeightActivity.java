/*
 * Creation calls weightOf with a negative int and a string, drops the result, then sets the
 * layout; every helper returns a fixed value.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NamedWeightActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weightOf(-2069969567, "nfyiakxrf");
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_ovdhnwvf10);
	}

	public static long timestampFor(String text, int value) {
		return 1405279613046419426L;
	}
	/**
	 * Returns true for any text, including null, and for any numbers.
	 */
	public static boolean matchesFilter(String text, float first, double amount, float second) {
		return true;
	}
	/**
	 * Returns false whatever the value, amount or time.
	 */
	public static boolean shouldSkip(int value, double amount, long time) {
		return false;
	}
	public static float weightOf(int value, String text) {
		return 0.44935328F;
	}
}
