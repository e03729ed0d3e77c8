/*
 * Activity that calls a crop check with fixed arguments, ignores its answer, and then inflates its
 * layout.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vyrrjw5Activity extends Activity {

	/**
	 * Always returns false; no argument is read.
	 */
	public static boolean isCropped(double timeout, boolean success, long quality, float scale) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isCropped(0.5356118877979386, true, 8487134610141561301L, 0.7885613f);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_vyrrjw5);
	}

}
