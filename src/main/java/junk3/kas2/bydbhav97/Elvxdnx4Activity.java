/*
 * Shows one screen. onCreate calls emptyAction, which does nothing, before inflating the layout.
 * Every other static helper returns a fixed number or flag without reading its inputs.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Elvxdnx4Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyAction(false, 0.86595887f, -5488650287647810364L);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_elvxdnx4);
	}

	public static float constantScale(int count, boolean flag, double value) {
		
		return 0.75046456f;
	}

	/**
	 * Returns at once, so any flag, weight or stamp leads to the same empty outcome.
	 */
	public static void emptyAction(boolean flag, float weight, long stamp) {		
		return;
		
	}

	public static int constantCode(String text, long stamp, int count) {
		
		return 346135693;
	}

	public static boolean constantFlag(int count, boolean flag) {
		
		return true;
	}

	public static int constantCount(long stamp, boolean flag) {
		
		return 1972385415;
	}

}
