/*
 * Activity that calls a filter helper with fixed arguments and drops its result before inflating
 * its layout.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yphjpu0Activity extends Activity {

	/**
	 * Returns true for any input.
	 */
	public static boolean applyFilter(String format, boolean crop, boolean dropShadow, long width) {
		return true;
	}

	/**
	 * Returns a constant; onCreate does not call it.
	 */
	public static float computeSharpness(String text, float offset, long level, String value) {
		return 0.6668477f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyFilter("bmfpucwx", false, false, 218588786558403404L);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_yphjpu0);
	}

}
