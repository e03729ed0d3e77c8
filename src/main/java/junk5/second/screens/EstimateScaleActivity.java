/*
 * After inflating its layout, the activity calls estimateScale and ignores the result; the other
 * helpers either do nothing or return a constant.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class EstimateScaleActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_whggdrhpu9);
		estimateScale(0.23212455983049052);
	}

	public static void flushBuffer(float factor) {
	}
	public static void resetCounters(boolean flag, double first, double second) {
	}
	/**
	 * Returns true for every input, including null text and zero or negative numbers, since no
	 * argument is read.
	 */
	public static boolean isValid(double amount, long time, int value, String text) {
		return true;
	}
	/**
	 * Returns the same float for any amount.
	 */
	public static float estimateScale(double amount) {
		return 0.40090853F;
	}
}
