/*
 * Activity that calls an empty tutorial starter before inflating its layout.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lddxfncm5Activity extends Activity {

	public static void startTutorial() {
	}

	/**
	 * Empty body; none of the four arguments is read.
	 */
	public static void showStep(double dim, String contrast, int tilt, int duration) {
	}

	/**
	 * Returns a constant regardless of the flags.
	 */
	public static long readStepIndex(double score, boolean mirrored, boolean showTip) {
		return -971201700129434946L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTutorial();
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_lddxfncm5);
	}

}
