/*
 * Activity that calls parseScore on a short literal before setting its layout and ignores the
 * float.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Mednp3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parseScore("unf");
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_mednp3);
	}

	/**
	 * content is not parsed; null gives the same result.
	 */
	public static float parseScore(String content) {
		return 0.1491999f;
	}
}
