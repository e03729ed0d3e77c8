/*
 * Screen activity whose onCreate calls applyTint before it sets its layout. applyTint and
 * clearBuffer have empty bodies, and checkThreshold returns true for any input.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TintActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTint("aylp", 0.77242005f);
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_lhhyy7);
	}

	public static boolean checkThreshold(boolean demoAdaptive, double demoMinimum, float demoScale) {
		return true;
	}

	/**
	 * The body is empty, so the colour string and opacity change nothing.
	 */
	public static void applyTint(String demoColor, float demoOpacity) {
	}

	public static void clearBuffer() {
	}
}
