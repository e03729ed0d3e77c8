/*
 * Calls weightFor(false) before setting the layout; each helper returns a constant that does not
 * depend on its arguments.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FlagWeightActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weightFor(false);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_dfies4);
	}

	/**
	 * True and false yield the same weight.
	 */
	public static float weightFor(boolean flag) {
		return 0.62856203F;
	}
	public static boolean isEnabled() {
		return false;
	}
	public static float measureText(String text) {
		return 0.33695287F;
	}
}
