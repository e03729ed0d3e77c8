/*
 * Activity that calls averageLevel, discards its constant float and inflates its layout. The
 * remaining static helpers either return fixed ints for any input or have empty bodies, so no call
 * depends on another.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Stlmfebs3Activity extends Activity {
	public static float averageLevel() {
		return 0.8547337F;
	}

	public static int mapCode(int number) {
		return 125320000;
	}

	public static int maxRetries() {
		return -1933799475;
	}

	public static void recordSample(float factor, String text, boolean flag, long value) {
	}

	public static void updateAlpha(float factor) {
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		averageLevel();
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_stlmfebs3);
	}

}
