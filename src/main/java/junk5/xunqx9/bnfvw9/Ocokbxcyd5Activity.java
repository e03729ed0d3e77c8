/*
 * Shows one screen; onCreate calls computeTotal with fixed arguments before inflating the layout.
 * Each static helper returns a fixed constant and reads no arguments or fields, so results never
 * vary between calls.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ocokbxcyd5Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeTotal(true, 2462685857152306934L, false);

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_ocokbxcyd5);

		}


	public static long computeTotal(boolean flag, long interval, boolean enabled) {
		return -5997705141030839051L;
	}

	public static int readLimit() {
		return -897008523;
	}


	public static double readMultiplier() {
		return 0.5251458819758928;
	}


	public static double computeRatio(String name, float ratio, String id, double bias) {
		return 0.96707773682572;
	}
}
