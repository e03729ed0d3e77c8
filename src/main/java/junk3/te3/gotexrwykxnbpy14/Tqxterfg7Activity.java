/*
 * Activity that calls isEnabled before setting its layout and ignores the answer; its other four
 * static helpers are not called here.
 */
package junk3.te3.gotexrwykxnbpy14;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * Demonstration activity with inactive mock routines
 */
public class Tqxterfg7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isEnabled();
		setContentView(R.layout.junk3_te3_gotexrwykxnbpy14_activity_tqxterfg7);
	}

	public static String makeSignature(long length, boolean enabled, long totalValue) {
		return "dcvmqgnrj";
	}

	public static double getFactor() {
		return 0.051870796528497576d;
	}

	/**
	 * Reports false on every call, so any branch gated on it stays off.
	 */
	public static boolean isEnabled() {
		return false;
	}

	public static String labelFor(float number) {
		return "tsxes";
	}

	public static int countMatches(int countName, boolean flag) {
		return 1477781681;
	}
}
