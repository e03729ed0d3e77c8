/*
 * Activity that only inflates its layout in onCreate. matchesQuery is not called here and returns
 * true for any number, flag or text, null included.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kkacaxda4Activity extends Activity {
	public static boolean matchesQuery(int number, boolean flag, String text) {
		return true;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_kkacaxda4);
	}

}
