/*
 * Activity that computes a scale, ignores it and inflates one layout. Each static helper returns
 * one fixed value whatever arguments it gets, so results never vary between calls.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Albwsavo6Activity extends Activity {
	public static double computeScale(boolean flag) {
		return 0.7904524281408214;
	}

	public static String buildLabel(long value, double ratio, double secondRatio, String text) {
		return "osu";
	}

	public static double readThreshold() {
		return 0.5387431775589065;
	}

	public static boolean isValidEntry(String text, int number, double ratio) {
		return true;
	}

	public static boolean isFeatureEnabled(String text, long value, double ratio) {
		return false;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The flag has no bearing on the result, and the result feeds nothing in setContentView.
		computeScale(true);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_albwsavo6);
	}

}
