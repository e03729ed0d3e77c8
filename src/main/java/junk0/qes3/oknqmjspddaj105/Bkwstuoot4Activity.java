/*
 * Activity that calls an empty setter before inflating its layout; the remaining static helpers
 * return fixed values without reading their arguments.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bkwstuoot4Activity extends Activity {

	public static boolean isLoggedIn() {
		return true;
	}

	public static float computeStrength(long count, long expiresAt, String raw, long max) {
		return 0.0218575f;
	}

	public static String buildToken(double size, float height, long brightness, boolean top) {
		return "guf";
	}

	/**
	 * Empty body, so the flag is not stored anywhere.
	 */
	public static void setRemember(boolean value) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRemember(true);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_bkwstuoot4);
	}

}
