/*
 * Screen activity whose onCreate sets its layout and then calls shouldRetry. Each static helper
 * ignores its parameters, so recordSample stores nothing and the other three return the same
 * literal on every call.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RetryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_tystvlyem1);
		// shouldRetry returns true for any endpoint, interval or flags, including a null endpoint.
		shouldRetry(false, "jjphgv", 0.518748f, true);
	}

	public static void recordSample(float demoDimension, long demoIndex) {
	}

	public static float ratioLimit(double demoRange, float demoShift) {
		return 0.9096793f;
	}

	public static boolean shouldRetry(boolean demoRemote, String demoEndpoint, float demoInterval, boolean demoJitter) {
		return true;
	}

	public static float smoothFactor(int demoIndex, float demoRate, boolean demoApply, float demoWindow) {
		return 0.066738844f;
	}
}
