/*
 * Activity that inflates its layout first and then calls getCount, whose int is dropped.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Thugcyxip2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_thugcyxip2);
		getCount();
	}

	public static int adjustLevel(int metricIndex) {
		return 2011312604;
	}

	/**
	 * The body is empty, so either flag value leaves all state unchanged.
	 */
	public static void toggleMode(boolean signatureRef) {
	}

	public static int getCount() {
		return -580208513;
	}
}
