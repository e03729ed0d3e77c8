/*
 * Shows one screen. onCreate calls constantScale, ignores the float and inflates the layout. The
 * four static helpers each return a constant and read none of their parameters.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lnfoq2Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantScale("lln", 8146819830124020242L, false);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_lnfoq2);
	}

	public static long constantStamp(String text, float weight) {
		
		return 8318442816740022952L;
	}

	public static int constantCount(boolean flag, boolean otherFlag) {
		
		return 1854119762;
	}

	public static String constantText(int count) {
		
		return "iheybb";
	}

	/**
	 * Any text, stamp or flag, including a null text, gives the same float.
	 */
	public static float constantScale(String text, long stamp, boolean flag) {
		
		return 0.98715305f;
	}

}
