/*
 * Calls measureLabel and then inflates one layout on creation. measureLabel returns the same
 * double whatever label it gets, and applyLayoutHint has an empty body.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LabelActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		measureLabel("qapraieskv", true);
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_brxtyjr2);
	}

	public static double measureLabel(String label, boolean flag) {
		return 0.40114298890039424;
	}

	public static void applyLayoutHint(boolean first, float scale, boolean second, double ratio) {
		
	}
}
