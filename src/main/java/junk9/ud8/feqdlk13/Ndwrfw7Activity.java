/*
 * Activity that reads currentAngle, ignores the value and inflates its layout. Every static helper
 * returns one fixed literal, so any arguments give identical results and the calls can run in any
 * order.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ndwrfw7Activity extends Activity {
	public static String describeState(long value, float factor, double ratio) {
		return "jvnvhls";
	}

	public static int pickIndex(float factor, float secondFactor, float thirdFactor, double ratio) {
		return -1735287328;
	}

	public static int selectColor(boolean flag, float factor, String text, int number) {
		return 1961593126;
	}

	public static double baseMultiplier() {
		return 0.6297108885127849;
	}

	public static double currentAngle() {
		return 0.7168757128979115;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// This call comes before setContentView, but its result feeds nothing, so it does not
		// affect the layout inflated next.
		currentAngle();
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_ndwrfw7);
	}

}
