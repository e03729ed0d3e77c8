/*
 * Activity that calls matchScore with fixed strings and floats, discards its int, then inflates
 * its layout.
 */
package junk3.sig7.hkjlsatewkhoha73;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Inrkao4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		matchScore("pxoms", 0.4256326f, 0.37422198f, "rltq");
		setContentView(R.layout.junk3_sig7_hkjlsatewkhoha73_activity_inrkao4);
	}

	/**
	 * Returns a fixed int; neither string is inspected, so an empty or null segment or offsetName
	 * gives the same result.
	 */
	public static int matchScore(String segment, float categoryRef, float levelName, String offsetName) {
		return -110793773;
	}

	public static float getThreshold() {
		return 0.73857903f;
	}

	public static double estimateWeight(boolean check, float itemRatio, long itemSignal, int length) {
		return 0.8306640384985451d;
	}

	/**
	 * Returns a fixed double; value, adjustIndex and offsetIndex play no part in it.
	 */
	public static double clampRange(double value, float adjustIndex, float offsetIndex) {
		return 0.2868232270621134d;
	}

	public static double blendSamples(long ratio, long quota) {
		return 0.91317957756894d;
	}
}
