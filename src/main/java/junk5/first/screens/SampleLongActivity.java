/*
 * On creation, calls sampleLong and discards its result, then sets the layout; reset has an empty
 * body.
 */
package junk5.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SampleLongActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sampleLong(-7453047890145331305L, 0.2092238F, -1703129744);
		setContentView(R.layout.junk5_eyqhtl2_rusytfkhmm89_activity_gysjyjj3);
	}

	/**
	 * Returns one constant whatever the value, factor or count, so the negative inputs passed in
	 * onCreate change nothing.
	 */
	public static long sampleLong(long value, float factor, int count) {
		return 5668940640894489417L;
	}
	public static void reset() {
	}
}
