/*
 * Calls notifyChange, whose body is empty, and then inflates one layout on creation. computeWeight
 * and deriveLimit return one constant for any input, so call order and argument values change
 * nothing here.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ChangeNotifyActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		notifyChange(767189559417767484L, "waxwi", true);
		
		setContentView(R.layout.junk9_wh5_vxcrljyx106_activity_lnimj6);
	}

	public static double computeWeight(float value, String key) {
		return 0.20856673251907587;
	}

	public static float deriveLimit(double value, long bound) {
		return 0.29075408f;
	}

	public static void notifyChange(long stamp, String key, boolean flag) {
		
	}

}
