/*
 * Screen activity whose onCreate calls measureScore with literal arguments before it sets the
 * layout. All three static helpers ignore their parameters and return constants, so no seed, count
 * or score depends on its input.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		measureScore(0.07817325785198492d, 0.2793274225265515d, 0.8080442582609281d, 370696871);
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_bnljplgg1);
	}

	/**
	 * No argument is read, so zero or negative epochs and any rates yield the same negative int.
	 */
	public static int measureScore(double demoBatchSize, double demoLearningRate, double demoMomentum, int demoEpochs) {
		return -561413914;
	}

	public static int pickCount(long demoSeed, String demoDataset, boolean demoAugmentation) {
		return 191252351;
	}

	public static long deriveSeed(String demoArchitecture, float demoDropoutRate, double demoWeightDecay) {
		return -7257482605888282876L;
	}
}
