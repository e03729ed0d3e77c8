/*
 * Activity that calls resetThreshold before inflating its layout; that method's body is empty, so
 * nothing is reset.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Oturtb2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetThreshold(0.42413288f);
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_oturtb2);
	}

	/**
	 * Returns a fixed long, not a reading of any clock.
	 */
	public static long getBaseTime() {
		return -4241158831626443907l;
	}

	public static void resetThreshold(float length) {
	}
}
