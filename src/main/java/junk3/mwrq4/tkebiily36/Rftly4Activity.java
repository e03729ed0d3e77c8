/*
 * Shows one screen. onCreate calls constantScale, drops the float and inflates the layout; both
 * helpers return constants regardless of input.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rftly4Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantScale(1329594552, 0.3271792723122945, -2670694334295023451L);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_rftly4);
	}

	public static long constantStamp(int count, int otherCount, double value, String text) {
		
		return -3873030373015536726L;
	}

	public static float constantScale(int count, double value, long stamp) {
		
		return 0.22916716f;
	}

}
