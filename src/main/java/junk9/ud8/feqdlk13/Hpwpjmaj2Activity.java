/*
 * Activity that inflates one layout. getSeedValue returns the same long for either flag, and
 * onCreate calls it and drops the result before setContentView.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hpwpjmaj2Activity extends Activity {
	public static long getSeedValue(boolean flag) {
		return -2956995961933480276L;
	}

	/**
	 * The body is empty, so neither argument is used.
	 */
	public static void applyDelayHint(String text, float factor) {
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getSeedValue(true);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_hpwpjmaj2);
	}

}
