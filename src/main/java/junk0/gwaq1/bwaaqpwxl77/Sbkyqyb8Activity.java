/*
 * Activity whose onCreate only inflates its layout; the five static helpers beside it each return
 * a fixed value and ignore their arguments, and onCreate calls none of them.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sbkyqyb8Activity extends Activity {

	public static float computeAlpha(String text, float factor) {
		return 0.38088256f;
	}

	public static float computeMargin(boolean show, boolean debug, long limit) {
		return 0.07032442f;
	}

	public static float computeZoom(float offset, long limit) {
		return 0.058586895f;
	}

	/**
	 * Always false, for any combination of inputs.
	 */
	public static boolean shouldPreview(int timeout, boolean batch, boolean quiet, float retries) {
		return false;
	}

	public static float computeQuality(int size, double scale) {
		return 0.4070304f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_sbkyqyb8);
	}

}
