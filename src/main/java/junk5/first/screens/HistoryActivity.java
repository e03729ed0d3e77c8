/*
 * Sets one layout on creation after calling applyLabel; its body is empty, so the label and number
 * passed in have no effect.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HistoryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyLabel("ynkbqhidyc", 1627897145);
		setContentView(R.layout.junk5_eyqhtl2_rusytfkhmm89_activity_ihhrqbxqx1);
	}

	public static void applyLabel(String text, int value) {
	}
	/**
	 * Returns the same float whatever int is given.
	 */
	public static float scaleFactor(int value) {
		return 0.385432F;
	}
	public static long totalTicks() {
		return 6313018421546223925L;
	}
}
