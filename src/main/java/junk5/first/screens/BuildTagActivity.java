/*
 * Inflates one layout on creation after calling buildTag, whose string result is discarded; each
 * helper ignores its arguments and either returns a fixed value or does nothing.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BuildTagActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both float arguments are ignored, so any values give the same fixed tag string.
		buildTag(0.6851899F, 0.98553425F);
		setContentView(R.layout.junk5_eyqhtl2_rusytfkhmm89_activity_oorvaut4);
	}

	public static void prepare() {
	}
	public static double sampleRatio() {
		return 0.019606343252286496;
	}
	public static String buildTag(float first, float second) {
		return "blnbhgjqo";
	}
	public static void logEvent(String text, boolean flag, int value) {
	}
	public static int countItems() {
		return 872780272;
	}
}
