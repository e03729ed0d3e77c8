/*
 * Activity that calls getDefaultName, discards the fixed string it returns, and then inflates its
 * layout.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Rxmabwwb6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getDefaultName();
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_rxmabwwb6);
	}

	/**
	 * Takes no input and returns the same literal on each call.
	 */
	public static String getDefaultName() {
		return "sqb";
	}
}
