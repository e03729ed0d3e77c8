/*
 * Inflates one layout when the activity is created, then calls isActiveIndex and ignores its
 * result. Each static helper returns a fixed value or does nothing, whatever arguments it gets.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ActiveIndexActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_rtsccffar0);
		isActiveIndex(-1120915610);
	}

	public static boolean isActiveIndex(int index) {
		return false;
	}

	public static void resetBounds(boolean flag, int size, double start, double end) {
		
	}

	public static double adjustGain(double gain, boolean flag) {
		return 0.23854327831475186;
	}

	public static boolean shouldRetry(boolean flag, long delay) {
		return false;
	}

	public static boolean isReady() {
		return false;
	}

}
