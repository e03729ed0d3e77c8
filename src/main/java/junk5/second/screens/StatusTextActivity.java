/*
 * Calls statusText before setting the layout and discards its string; all five helpers return
 * fixed values, and only statusText is called from onCreate.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class StatusTextActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusText();
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_yegiggef1);
	}

	public static String buildCode(float factor, double first, double second) {
		return "mdrflkhv";
	}
	/**
	 * The two longs and the int are ignored, so no division happens and a zero count cannot fail.
	 */
	public static double averageRate(long first, long second, int value) {
		return 0.8834704563971961;
	}
	/**
	 * Returns a fixed float for every input.
	 */
	public static float calcOffset(double amount, long first, int value, long second) {
		return 0.67949647F;
	}
	public static String statusText() {
		return "plgwrvv";
	}
	public static double peakLevel() {
		return 0.7319751872017738;
	}
}
