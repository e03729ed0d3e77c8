/*
 * Screen activity that sets its layout in onCreate and then calls mixLevels. Each static helper
 * keeps no state and returns one fixed literal whatever it is passed, so the helpers can be called
 * in any order.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MixActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_vgrielki0);
		// This runs after setContentView with fixed arguments, and mixLevels returns the same
		// float for any input.
		mixLevels(0.9081873f, 0.7498165f, false, 0.5831345f);
	}

	public static float defaultGain() {
		return 0.60548353f;
	}

	public static float mixLevels(float demoPhase, float demoAlpha, boolean demoNormalize, float demoFallback) {
		return 0.9839143f;
	}

	public static int slotIndex(boolean demoApply, long demoDepth, long demoLabel) {
		return 1348648112;
	}

	public static int mapCount(double demoMode) {
		return -1238759720;
	}

	public static String composeLabel(String demoCategory, int demoPadding, int demoRetries, String demoFamily) {
		return "aqradpotir";
	}
}
