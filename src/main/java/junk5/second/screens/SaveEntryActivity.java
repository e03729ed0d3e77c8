/*
 * Inflates the layout and then calls saveEntry, whose empty body stores nothing; the other helpers
 * return constants or do nothing.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SaveEntryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_qeacgcpa6);
		// Runs after setContentView; because the called method is empty, it has no effect on the
		// screen shown.
		saveEntry("nyvf", 0.20081603209037036, 6179315046584388741L, false);
	}

	/**
	 * All three booleans and the text are ignored.
	 */
	public static float pickRatio(boolean first, boolean second, boolean third, String text) {
		return 0.32992518F;
	}
	public static boolean isReady() {
		return false;
	}
	public static void recordSample(int value, String text, boolean flag, double amount) {
	}
	public static void saveEntry(String text, double amount, long time, boolean flag) {
	}
}
