/*
 * Activity that calls a feedback id helper with a literal and drops its result before inflating
 * its layout.
 */
package junk0.qes3.oknqmjspddaj105;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yguqhbcm6Activity extends Activity {

	/**
	 * Ignores max and returns a constant.
	 */
	public static long computeFeedbackId(long max) {
		return -676050806259143458L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeFeedbackId(-4878845239817313148L);
		setContentView(R.layout.junk0_qes3_oknqmjspddaj105_activity_yguqhbcm6);
	}

}
