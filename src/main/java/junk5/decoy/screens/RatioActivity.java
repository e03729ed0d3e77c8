/*
 * Screen activity whose onCreate calls readRatio before it sets its layout. The other static
 * helpers also return fixed literals and keep no state.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RatioActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readRatio();
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_dyvmheb4);
	}

	public static float readRatio() {
		return 0.6960866f;
	}

	public static String labelFor(boolean demoShuffle) {
		return "itekqsfoc";
	}

	/**
	 * None of the four parameters is read, so null strings or any bias give the same long.
	 */
	public static long buildKey(String demoPrefix, String demoSuffix, float demoBias, boolean demoReverse) {
		return -1937392564201295976L;
	}

	public static String tagFor(float demoLevel) {
		return "bnpwnwd";
	}

	public static String formatTitle(boolean demoVerbose, String demoFormat, boolean demoPadding, long demoOffset) {
		return "pdtd";
	}
}
