/*
 * Screen activity whose onCreate calls resetState before it sets the layout. resetState and
 * updateLevel have empty bodies, and the remaining helpers return fixed values.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ResetActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetState();
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_iqxafxb2);
	}

	/**
	 * The body is empty, so calling this before setContentView touches no views and changes no
	 * state.
	 */
	public static void resetState() {
	}

	public static void updateLevel(float demoLabel, int demoVersion) {
	}

	public static boolean isReady(long demoOffset, boolean demoStrict, int demoLayer) {
		return false;
	}

	public static int countSteps(boolean demoUseSpeed, float demoEpsilon, long demoSeed) {
		return 231447283;
	}

	public static int countItems(long demoSeed) {
		return 151532655;
	}
}
