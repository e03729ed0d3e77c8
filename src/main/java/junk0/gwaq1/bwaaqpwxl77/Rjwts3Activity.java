/*
 * Activity that calls a hint loader, discarding its constant string, before inflating its layout.
 */
package junk0.gwaq1.bwaaqpwxl77;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rjwts3Activity extends Activity {

	public static String loadHint() {
		return "ekcmkd";
	}

	/**
	 * Returns a constant; neither scale nor code is read.
	 */
	public static int hashLabel(float scale, String code) {
		return 668526756;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadHint();
		setContentView(R.layout.junk0_gwaq1_bwaaqpwxl77_activity_rjwts3);
	}

}
