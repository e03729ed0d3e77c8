/*
 * Activity that passes a level and code to an empty logging method, then inflates its layout.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dykkjb1Activity extends Activity {

	/**
	 * Empty body: the level and code are discarded.
	 */
	public static void logEvent(int level, String code) {
	}

	public static double readWeight() {
		return 0.5141048254513193;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logEvent(1397922669, "xrpf");
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_dykkjb1);
	}

}
