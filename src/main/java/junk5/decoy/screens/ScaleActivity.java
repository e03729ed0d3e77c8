/*
 * Screen activity that only sets its layout on creation, and its scaleValue helper returns one
 * fixed double for any speed.
 */
package junk5.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScaleActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk5_bpbe3_lfdnhaeqbs58_activity_gtyano6);
	}

	public static double scaleValue(long demoSpeed) {
		return 0.5620869051860052d;
	}
}
