/*
 * Activity that calls readRatio with a fixed long before setting its layout and discards the float
 * returned.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Ajeevrw8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readRatio(-6805492915465107551L);
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_ajeevrw8);
	}

	public static String describeItem(int huntId, float factor, float value) {
		return "gnol";
	}

	/**
	 * Empty body: the sample described by its four arguments is neither stored nor passed on.
	 */
	public static void recordSample(float bytesRef, double score, boolean counter, int offset) {
	}

	public static float readRatio(long counter) {
		return 0.7447213f;
	}
}
