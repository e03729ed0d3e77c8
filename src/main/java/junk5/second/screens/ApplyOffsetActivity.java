/*
 * Calls applyOffset, whose body is empty, before setting the layout, so creating the activity
 * amounts to inflating one layout.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ApplyOffsetActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyOffset(false, 0.093042135F, -1799490956321801212L);
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_quvtjgxt12);
	}

	public static void applyOffset(boolean flag, float factor, long time) {
	}
	/**
	 * Both bounds are ignored, and the same string comes back even when first exceeds second.
	 */
	public static String formatRange(long first, long second) {
		return "hiocn";
	}
}
