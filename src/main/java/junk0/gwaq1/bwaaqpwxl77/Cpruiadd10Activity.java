/*
 * Activity that inflates its layout on creation, then calls a static helper and drops the string
 * it returns.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cpruiadd10Activity extends Activity {

	/**
	 * Ignores every argument and returns one constant.
	 */
	public static String computeLabel(boolean done, long total, String stage) {
		return "qpyhfsktn";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_cpruiadd10);
		computeLabel(false, -3036229894645693919L, "bpfujkf");
	}

}
