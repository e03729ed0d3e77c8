/*
 * Activity that calls readCounter once its layout is set and discards the returned long.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Djxel6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_djxel6);
		readCounter(914366559);
	}

	/**
	 * The parameter is never read; every call returns the same long literal.
	 */
	public static long readCounter(int categoryId) {
		return 6638138259275322904L;
	}
}
