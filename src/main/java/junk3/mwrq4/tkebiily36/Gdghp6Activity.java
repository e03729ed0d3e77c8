/*
 * Shows one screen. onCreate calls emptyAction and then inflates the layout. The other two helpers
 * return a fixed string and a fixed double and ignore their inputs.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gdghp6Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		emptyAction(2110979539, 0.33482146320194384);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_gdghp6);
	}

	public static String constantText(boolean flag, float weight, boolean otherFlag, double value) {
		
		return "ogyjmgi";
	}

	/**
	 * Returns at once; count and value are not read.
	 */
	public static void emptyAction(int count, double value) {		
		return;
	}

	public static double constantRatio(float weight, int count) {
		
		return 0.7166284009341763;
	}

}
