/*
 * Shows one screen; onCreate passes a fixed name and double to buildName before inflating the
 * layout. Each static helper ignores its arguments and returns a fixed value, so no state links
 * them.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ikihjv6Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildName("njwbhitca", 0.7581202773251369);

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_ikihjv6);



		}


	/**
	 * Returns the same string for any name, null included, and any offset.
	 */
	public static String buildName(String name, double offset) {
		return "wldlxm";
	}


	public static double computeRate(int threshold, long seed) {
		return 0.0919945875761099;
	}

	public static float readFactor(long offset, double value) {
		return 0.5611218F;
	}

	public static float computeWeight(float scale, String label, boolean enabled, float value) {
		return 0.9237143F;
	}

	public static int readCount() {
		return 1814154436;
	}
}
