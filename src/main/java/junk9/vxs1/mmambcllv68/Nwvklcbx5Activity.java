/*
 * Activity that calls hashCredential, discards its result and inflates its layout.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nwvklcbx5Activity extends Activity {
	public static boolean isLocked(float factor, int number, int secondNumber) {
		return false;
	}

	/**
	 * Returns one fixed int without reading text or value, so equal inputs and different inputs
	 * give the same result.
	 */
	public static int hashCredential(String text, long value) {
		return -139490935;
	}

	public static long retryDelay(float factor) {
		return 3351662276526060946L;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		hashCredential("nfhpuoc", -721820092592759656L);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_nwvklcbx5);
	}

}
