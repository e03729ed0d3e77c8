/*
 * Activity that calls a name formatter with literal arguments, discards the string, then inflates
 * its layout.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cgidmett7Activity extends Activity {

	public static long readUserId() {
		return 4131037373193244975L;
	}

	/**
	 * Returns one constant string for every score.
	 */
	public static String formatScore(float richness) {
		return "cou";
	}

	/**
	 * None of the four arguments affects the returned string.
	 */
	public static String formatName(long digits, double scale, String width, boolean limit) {
		return "cvjkqaet";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatName(3769692972923030116L, 0.5470041633136685, "tpdleebl", false);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_cgidmett7);
	}

}
