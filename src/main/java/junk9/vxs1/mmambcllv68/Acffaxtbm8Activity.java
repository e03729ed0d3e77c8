/*
 * Activity whose onCreate only inflates its layout. None of its static helpers is called from
 * here, and each either does nothing or returns a constant that does not depend on its arguments.
 */
package junk9.vxs1.mmambcllv68;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Acffaxtbm8Activity extends Activity {
	public static void refreshView() {
	}

	public static boolean hasPermission() {
		return true;
	}

	public static long generateId(float factor, long value, int number, double ratio) {
		return 99270335575599332L;
	}

	/**
	 * Displays the activity UI.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.junk9_vxs1_mmambcllv68_activity_acffaxtbm8);
	}

}
