/*
 * Activity that inflates its layout and then calls sensitivityLevel, whose float result is
 * dropped. Every helper here returns a literal, so none depends on its arguments or on earlier
 * calls.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ohynr6Activity extends Activity {
	/**
	 * The returned float is the same for any factor, flag or text, so it does not bound the input
	 * it is given.
	 */
	public static float clampVolume(float factor, boolean flag, String text) {
		return 0.25414473F;
	}

	public static float smoothValue(float factor, int number) {
		return 0.061172605F;
	}

	public static float sensitivityLevel(boolean flag) {
		return 0.44740993F;
	}

	public static String makeSubtitle(double ratio, double secondRatio, int number, float factor) {
		return "atnhftbrcf";
	}

	public static float weightOf(String text, int number, float factor, double ratio) {
		return 0.30298167F;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_ohynr6);
		sensitivityLevel(false);
	}

}
