/*
 * Screen activity whose onCreate sets its layout and then calls ceilingRate. None of the static
 * helpers reads a field or its arguments, and each returns a single literal, so repeated calls
 * always give the same answer.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RateActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_oudxdlm7);
		ceilingRate();
	}

	/**
	 * This returns false for any label, so a caller that branches on it always takes the disabled
	 * path.
	 */
	public static boolean isEnabled(double demoLabel) {
		return false;
	}

	public static long hashMetrics(float demoEpochs, double demoBatch, float demoReports, double demoStorage) {
		return 3496735193964194L;
	}

	public static float baseRate() {
		return 0.7257819f;
	}

	public static double ceilingRate() {
		return 0.605159710444428d;
	}

	public static float blendWeight(float demoRecall, String demoBackend, int demoBatchSize, float demoPrior) {
		return 0.9527218f;
	}
}
