/*
 * Activity that inflates one layout and then calls countItems, discarding its fixed return value.
 * Every static helper here either returns a constant or has an empty body, so none reads its
 * arguments or keeps state.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kcylk0Activity extends Activity {
	public static float measureWeight(long value, String text, long secondValue, int number) {
		return 0.15028644F;
	}

	public static void adjustBrightness(float factor) {
	}

	public static boolean isReady() {
		return true;
	}

	public static int countItems() {
		return -1178129822;
	}

	public static void resetState() {
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_kcylk0);
		countItems();
	}

}
