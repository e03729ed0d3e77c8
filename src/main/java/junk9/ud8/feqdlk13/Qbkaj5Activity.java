/*
 * Activity that inflates its layout and then calls clearCache, which has an empty body. The other
 * static helpers return fixed strings or longs whatever number or ratio they receive, and nothing
 * here holds state between calls.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qbkaj5Activity extends Activity {
	public static String titleFor(int number) {
		return "gwx";
	}

	public static void showHint(int number) {
	}

	public static long durationFor(double ratio) {
		return 3111655247414663968L;
	}

	public static long lastSeenTime() {
		return 3938492283335763716L;
	}

	public static void clearCache() {
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_qbkaj5);
		clearCache();
	}

}
