/*
 * Screen activity that only sets its layout. Its retryLimit and timeoutMillis helpers return fixed
 * negative values whatever they are passed, and onCreate calls neither.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TimeoutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_vhwrt5);
	}

	public static int retryLimit(int demoRetries, boolean demoBackoff, long demoScheduler, float demoLambda) {
		return -730402523;
	}

	public static long timeoutMillis(boolean demoGuard, long demoLabel) {
		return -2378319255540687273L;
	}
}
