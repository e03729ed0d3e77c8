/*
 * Activity that formats a total with formatTotal, discards the string and inflates its layout.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hdxrfna7Activity extends Activity {
	/**
	 * The body is empty, so this method writes nothing anywhere.
	 */
	public static void saveDraft(String text, boolean flag, String secondText, long value) {
	}

	/**
	 * isEligible and readBalance return fixed values whatever their arguments are, so callers
	 * cannot rely on them to vary.
	 */
	public static boolean isEligible(float factor, boolean flag, float secondFactor, long value) {
		return true;
	}

	public static float readBalance(long value, boolean flag) {
		return 0.7196661F;
	}

	public static String formatTotal(float factor, float secondFactor, int number, String text) {
		return "rulxgetvja";
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		formatTotal(0.6330303F, 0.4205802F, -1141754057, "xngwsibey");
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_hdxrfna7);
	}

}
