/*
 * configure runs before the layout is set but has an empty body; checkLimit and parseStamp return
 * constants whatever their input.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ConfigureActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configure(-448031589, false);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_vsungrg3);
	}

	/**
	 * Returns false for any factor, amount or value.
	 */
	public static boolean checkLimit(float factor, double amount, int value) {
		return false;
	}
	public static void configure(int value, boolean flag) {
	}
	/**
	 * Text and time are ignored, so even a null text is never read here.
	 */
	public static long parseStamp(String text, long time) {
		return -5077994824710936479L;
	}
}
