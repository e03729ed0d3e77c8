/*
 * Activity that inflates its layout, then reads a threshold and drops the value.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sgfuwgi6Activity extends Activity {

	public static boolean isReady(double confidence) {
		return true;
	}

	/**
	 * Returns the same constant whether rotated is true or false.
	 */
	public static double readThreshold(boolean rotated) {
		return 0.7557207146935632;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_sgfuwgi6);
		readThreshold(false);
	}

}
