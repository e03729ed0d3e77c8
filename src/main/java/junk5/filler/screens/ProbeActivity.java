/*
 * Screen activity whose onCreate calls probeRatio, which returns a fixed double, before it sets
 * its layout.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ProbeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		probeRatio();
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_ejmvaxg5);
	}

	public static double probeRatio() {
		return 0.47859860547103483d;
	}
}
