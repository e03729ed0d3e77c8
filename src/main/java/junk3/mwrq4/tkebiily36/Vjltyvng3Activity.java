/*
 * Shows one screen. onCreate calls constantRatio, ignores the double and inflates the layout.
 * Every one of the four helpers returns a fixed value and reads no parameter.
 */
package junk3.mwrq4.tkebiily36;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vjltyvng3Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantRatio("jyhfgqere", "ckiakyw", -2941091071554298176L, true);
		setContentView(R.layout.junk3_mwrq4_tkebiily36_activity_vjltyvng3);
	}

	public static double constantFactor(String text, boolean flag) {
		
		return 0.5837643861302577;
	}

	public static float constantScale(float weight, long stamp, float otherWeight) {
		
		return 0.17844397f;
	}

	/**
	 * Null texts are fine here, since neither text argument is dereferenced before the constant is
	 * returned.
	 */
	public static double constantRatio(String text, String otherText, long stamp, boolean flag) {
		
		return 0.48302288742916066;
	}

	public static String constantText(double value, long stamp, String text, double otherValue) {
		
		return "pkhqfcejs";
	}

}
