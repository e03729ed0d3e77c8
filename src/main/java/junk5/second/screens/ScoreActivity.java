/*
 * scoreFor is called before the layout is set, and its fixed float is dropped; the other helpers
 * ignore their inputs and return constants.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scoreFor(6099528269860284426L, 0.783285484050641, "hyoyf");
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_kpgdyx7);
	}

	public static float scoreFor(long time, double amount, String text) {
		return 0.8428017F;
	}
	/**
	 * Returns a fixed string whatever text is passed.
	 */
	public static String normalizeName(String text) {
		return "vqwhb";
	}
	/**
	 * Returns false for any pair of longs, whichever is larger.
	 */
	public static boolean isExpired(long first, long second) {
		return false;
	}
	public static float blendValue(float first, double amount, float second, float third) {
		return 0.83798F;
	}
}
