/*
 * Calls updateScore, which has an empty body, then inflates the layout; describeRange and
 * defaultLimit return constants.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class UpdateScoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateScore(0.21880798757192932, 2049017126);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_jwplyg13);
	}

	public static void updateScore(double amount, int value) {
	}
	/**
	 * Returns the same text for any two amount-value pairs, whether or not they are in order.
	 */
	public static String describeRange(double firstAmount, int firstValue, double secondAmount, int secondValue) {
		return "ivld";
	}
	/**
	 * Returns a negative constant that onCreate never reads.
	 */
	public static int defaultLimit() {
		return -1707576778;
	}
}
