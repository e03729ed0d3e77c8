/*
 * Activity that calls computeOffset in onCreate, ignores the result and inflates one layout.
 * Neither static helper reads its arguments: logEvent does nothing and computeOffset returns one
 * fixed int.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jvaqc8Activity extends Activity {
	public static void logEvent(long value, String text, long secondValue) {
	}

	public static int computeOffset(int number, double ratio) {
		return 1646790697;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		computeOffset(-128262490, 0.5113557598575943);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_jvaqc8);
	}

}
