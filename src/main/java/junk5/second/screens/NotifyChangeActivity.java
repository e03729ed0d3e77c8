/*
 * notifyChange is called with an amount, a flag and an int before the layout is set, but its body
 * is empty, so only the layout affects the screen.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NotifyChangeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notifyChange(0.02515024146689171, false, 2102728547);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_cuwvh8);
	}

	/**
	 * Returns the same int regardless of flag, amount or factor.
	 */
	public static int pickIndex(boolean flag, double amount, float factor) {
		return 1694048758;
	}
	public static void notifyChange(double amount, boolean flag, int value) {
	}
	/**
	 * Returns a negative constant for both flag values.
	 */
	public static int countSelected(boolean flag) {
		return -986207101;
	}
}
