/*
 * Shows one screen. onCreate calls constantScale, ignores its float and inflates the layout. The
 * three static helpers each return a constant no matter what arguments they get.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mcjhxol5Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constantScale("vtjkvf");
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_mcjhxol5);
	}

	public static double constantRatio(float weight, int count) {
		
		return 0.9117493960477421;
	}

	public static long constantStamp(long stamp, boolean flag, double value, double otherValue) {
		
		return -5063565446043363775L;
	}

	/**
	 * text is never touched, so passing null still returns the fixed float.
	 */
	public static float constantScale(String text) {
		
		return 0.12746722f;
	}

}
