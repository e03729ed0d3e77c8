/*
 * Shows one screen. onCreate inflates the layout first and only then calls constantCount, whose
 * fixed int is discarded. constantCode likewise returns a constant.
 */
package junk3.kas2.bydbhav97;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wfjsrl6Activity extends Activity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_kas2_bydbhav97_activity_wfjsrl6);
		// The layout is already set by this point; the int returned here is not stored.
		constantCount(5114158894206872181L, 7192699288785373071L, "csur");
	}

	public static int constantCount(long stamp, long otherStamp, String text) {
		
		return -1759245102;
	}

	public static int constantCode(float weight, float otherWeight, long stamp, int count) {
		
		return -72500554;
	}

}
