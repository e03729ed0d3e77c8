/*
 * Only inflates its layout on creation; the three static helpers ignore their parameters, return
 * fixed values and are not called by onCreate.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PlainLayoutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_eyqhtl2_rusytfkhmm89_activity_eehpyhryb2);
	}

	public static double sampleDouble(int value) {
		return 0.5626905426041933;
	}
	public static float sampleFloat() {
		return 0.14882052F;
	}
	/**
	 * Returns the same string for every flag and amount.
	 */
	public static String label(boolean flag, double amount) {
		return "ylhmteyv";
	}
}
