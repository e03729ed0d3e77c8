/*
 * Activity that inflates its layout and then calls lookupCode, ignoring its result. The static
 * helpers return constants, so lookupCode gives the same int for any text and flag, including the
 * literal passed here.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Geneyehjw0Activity extends Activity {
	public static double computeFee(double ratio, int number) {
		return 0.8166015916225411;
	}

	public static int lookupCode(String text, boolean flag) {
		return -1529188540;
	}

	public static String versionLabel() {
		return "oiuuv";
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_geneyehjw0);
		lookupCode("kiu", true);
	}

}
