/*
 * Activity that calls formatOption, ignores its string and then inflates its layout. Each static
 * helper returns a fixed string or long.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qeolarr2Activity extends Activity {
	public static String defaultTag() {
		return "dvs";
	}

	public static String buildPath(boolean flag, int number, int secondNumber, boolean secondFlag) {
		return "glpcflxqt";
	}

	/**
	 * The long returned is the same for any texts and ratio, so it is not computed from them and
	 * null arguments cause no error.
	 */
	public static long computeTotalMillis(String text, double ratio, String secondText, String thirdText) {
		return -8051657282289930535L;
	}

	public static String formatOption(double ratio, String text, int number, float factor) {
		return "uaflvtu";
	}

	public static String summarizeRange(float factor, long value, float secondFactor) {
		return "bpiy";
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The result is not kept, so this call does not influence the layout set next.
		formatOption(0.6883795369573071, "tgiejpn", -2124328160, 0.04090035F);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_qeolarr2);
	}

}
