/*
 * Creation calls baseWeight for a fixed float that it does not keep, then inflates the layout;
 * adjustLevel and toggleMode have empty bodies.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BaseWeightActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The float is discarded, and nothing later depends on it.
		baseWeight();
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_tvgdnip0);
	}

	public static float baseWeight() {
		return 0.53153515F;
	}
	public static void adjustLevel(float first, double amount, float second) {
	}
	public static void toggleMode(double amount, boolean flag) {
	}
}
