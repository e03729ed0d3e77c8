/*
 * Screen activity whose onCreate calls sampleWeight with a literal tag before it sets its layout.
 * sampleWeight returns one fixed double for any tag or outline flag.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SampleActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sampleWeight(-6372321743441414066L, true);
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_jfwkj0);
	}

	public static double sampleWeight(long demoTag, boolean demoOutline) {
		return 0.42322104871567834d;
	}
}
