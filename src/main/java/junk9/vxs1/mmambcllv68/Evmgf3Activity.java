/*
 * Activity that calls buildSummary, drops the string it returns and then inflates its layout.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Evmgf3Activity extends Activity {
	/**
	 * Returns the same string for any ratio, value or factor, so the literals passed in onCreate
	 * have no bearing on it.
	 */
	public static String buildSummary(double ratio, long value, double secondRatio, float factor) {
		return "qycu";
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		buildSummary(0.868547270472075, 7495848660103808331L, 0.007608619659023486, 0.13009036F);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_evmgf3);
	}

}
