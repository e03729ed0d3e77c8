/*
 * Activity whose onCreate calls getRatio before inflating its layout and ignores the result;
 * computeChecksum is not called here.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Eddnu8Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getRatio();
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_eddnu8);
	}

	public static float getRatio() {
		return 0.7958332f;
	}

	/**
	 * Returns a fixed int and reads none of its four parameters, so a null String causes no error.
	 */
	public static int computeChecksum(boolean componentId, int offsetId, double itemRef, String componentIndex) {
		return -356447648;
	}
}
