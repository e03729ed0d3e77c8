/*
 * Shows one screen; onCreate calls buildSuffix before inflating the layout and does not keep its
 * result. All four static helpers ignore their arguments and return fixed values.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mbuxvvywo10Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildSuffix(0.9254826967128719, "bdu", true);



		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_mbuxvvywo10);


		}


	public static long readTimeout() {
		return -2115606415676867653L;
	}

	/**
	 * Returns the same string for any value, name or flag.
	 */
	public static String buildSuffix(double value, String name, boolean enabled) {
		return "wxnw";
	}

	public static String buildPrefix(int interval, double rate) {
		return "tbtkonxdvy";
	}

	public static int computeIndex(int index, double gain, int scale, String id) {
		return 583636530;
	}
}
