/*
 * Shows one layout when the activity is created, after calling baseRatio and discarding its
 * result; the other static helpers return fixed constants and are not called from onCreate.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BaseRatioActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, and its double is dropped; baseRatio only returns a
		// constant, so the call leaves no state behind.
		baseRatio();
		setContentView(R.layout.junk5_eyqhtl2_rusytfkhmm89_activity_tfdhuvyng0);
	}

	/**
	 * Both arguments are ignored, and every call returns the same constant.
	 */
	public static double scaleValue(double amount, boolean flag) {
		return 0.7201866140253907;
	}
	public static double baseRatio() {
		return 0.26891693520002624;
	}
	public static long hashKey(float factor, long value, double amount, String text) {
		return 7289002120760499912L;
	}
	public static long offsetTime(long time, double amount) {
		return 3752835089074179399L;
	}
	public static long lookupId(String text, int value) {
		return 163223437876655962L;
	}
}
