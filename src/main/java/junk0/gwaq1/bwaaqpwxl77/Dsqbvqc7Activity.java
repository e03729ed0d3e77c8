/*
 * Activity that calls a static timestamp reader before inflating its layout; its other static
 * helpers return constants or do nothing, whatever their input.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dsqbvqc7Activity extends Activity {

	public static long readTimestamp() {
		return 2131637052909552212L;
	}

	public static float readRatio() {
		return 0.49291658f;
	}

	public static String buildTag(boolean shown, String source, int size, boolean bigEndian) {
		return "lwp";
	}

	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public static void applyScale(double value) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readTimestamp();
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_dsqbvqc7);
	}

	/**
	 * Always returns false for any input.
	 */
	public static boolean checkToken(long size, long index, long orientation, String color) {
		return false;
	}

}
