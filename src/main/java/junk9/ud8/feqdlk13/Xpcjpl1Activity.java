/*
 * Activity that inflates its layout and then runs warmUp, which has an empty body. isAllowed
 * answers false and scoreMatch returns one fixed float, and neither reads its arguments.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xpcjpl1Activity extends Activity {
	public static boolean isAllowed(String text, double ratio) {
		return false;
	}

	public static void warmUp() {
	}

	public static float scoreMatch(String text, String secondText, String thirdText) {
		return 0.40696913F;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_xpcjpl1);
		warmUp();
	}

}
