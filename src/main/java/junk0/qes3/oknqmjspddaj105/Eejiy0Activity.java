/*
 * Activity that calls a version helper, drops the long it returns, and inflates its layout.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Eejiy0Activity extends Activity {

	/**
	 * Returns a constant; both arguments are ignored.
	 */
	public static long computeVersion(boolean show, double label) {
		return -8290802918979651429L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeVersion(false, 0.4287517714025635);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_eejiy0);
	}

}
