/*
 * Activity whose onCreate builds a caption with formatCaption, drops it and then inflates its
 * layout. The static helpers return constants that do not depend on the flags, numbers, ratios or
 * text passed in.
 */
package junk9.ud8.feqdlk13;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Namtrnjhe4Activity extends Activity {
	public static double estimateRate(boolean flag, int number, double ratio, String text) {
		return 0.425150799049583;
	}

	public static double parseRatio(String text) {
		return 0.739519382022449;
	}

	public static long nextTimestamp(boolean flag, float factor) {
		return -2009995091662229646L;
	}

	public static String formatCaption(float factor, int number, boolean flag, boolean secondFlag) {
		return "nufkamh";
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// These arguments change nothing, since formatCaption returns the same string for any
		// input.
		formatCaption(0.19561046F, -446277865, true, false);
		setContentView(R.layout.junk9_ud8_feqdlk13_activity_namtrnjhe4);
	}

}
