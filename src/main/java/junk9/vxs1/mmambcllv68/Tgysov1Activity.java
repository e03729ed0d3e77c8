/*
 * Activity that calls drawOverlay before inflating its layout. drawOverlay has an empty body, so
 * the ratio and two strings passed in have no effect on the screen.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tgysov1Activity extends Activity {
	public static void drawOverlay(double ratio, String text, String secondText) {
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		drawOverlay(0.3498450211551526, "xlmubnciw", "wqbbrd");
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_tgysov1);
	}

}
