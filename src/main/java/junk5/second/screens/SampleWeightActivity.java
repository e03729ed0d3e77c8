/*
 * Creation calls sampleWeight and drops its double, then inflates the layout; the remaining
 * helpers return constants, except refresh, which does nothing.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SampleWeightActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sampleWeight(-8716449143128372955L, 2071277410);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_gpmgams11);
	}

	/**
	 * Returns true for every input, since none of the four arguments is read.
	 */
	public static boolean checkFlag(long time, double amount, boolean flag, String text) {
		return true;
	}
	public static void refresh() {
	}
	/**
	 * Returns the same name for any value and text, null included.
	 */
	public static String nameFor(int value, String text) {
		return "dujtujytlw";
	}
	public static double sampleWeight(long time, int value) {
		return 0.5910672283390331;
	}
	public static float thresholdValue(double amount, String text, int value) {
		return 0.7000105F;
	}
}
