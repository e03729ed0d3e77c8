/*
 * Inflates its layout and then calls isEnabled, whose result is not kept. Each static helper
 * returns a fixed boolean whatever it is passed.
 */
package junk5.xunqx9.bnfvw9;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fmwtm7Activity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk5_xunqx9_bnfvw9_activity_fmwtm7);

		isEnabled();

	}


	/**
	 * Returns false for any input, including a null id.
	 */
	public static boolean shouldSkip(long value, float limit, boolean flag, String id) {
		return false;
	}

	public static boolean isEnabled() {
		return true;
	}


	public static boolean isValid(String id) {
		return true;
	}
}
