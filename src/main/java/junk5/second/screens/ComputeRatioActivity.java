/*
 * Sets the layout first, then calls computeRatio and drops its fixed float, so the screen content
 * does not depend on that call.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ComputeRatioActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_duumt2);
		// Runs after setContentView; computeRatio touches no view or state, so moving this call
		// earlier would change nothing.
		computeRatio(-1932719512, "vyuoomoeoh", "mege", -6262163674404018311L);
	}

	public static String formatLabel(float factor) {
		return "nivcoxsv";
	}
	public static float computeRatio(int value, String first, String second, long time) {
		return 0.34886622F;
	}
}
