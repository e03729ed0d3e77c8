/*
 * Shows one screen. onCreate runs the base setup, calls constantScale and ignores its float, then
 * sets the layout. None of the four static helpers reads its arguments; each returns a fixed
 * value.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Duywbfg10Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantScale(true, "rxacmpxvb");
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_duywbfg10);
	}

	public static int constantCode() {
		
		return -1733000252;
	}

	public static long constantStamp(boolean flag, String text, int count) {
		
		return 6856281507634617184L;
	}

	public static boolean constantFlag(int count, String text, float weight) {
		
		return true;
	}

	/**
	 * A null text gives the same result, because the argument is never dereferenced.
	 */
	public static float constantScale(boolean flag, String text) {
		
		return 0.64860934f;
	}

}
